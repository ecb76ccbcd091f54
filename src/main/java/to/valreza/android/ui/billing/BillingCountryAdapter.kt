/*
 * Supplies billing countries to a spinner, with one layout for the closed selection and another
 * for the open drop-down list, both showing each entry's country field. Both overrides inflate a
 * new binding on every call and ignore convertView. The simple_spinner_item layout passed to the
 * superclass is never used for display, because both overrides replace it.
 */
package to.valreza.android.ui.billing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.databinding.BillingCountrySpinnerItemBinding
import app.databinding.CountryCodeSpinnerItemBinding
import to.valreza.android.model.StripeBillingCountry

class BillingCountryAdapter(
    context: Context,
    val countries: List<StripeBillingCountry>
) : ArrayAdapter<StripeBillingCountry>(context, android.R.layout.simple_spinner_item, countries) {
    /**
     * Rows in the open list use the country code item layout but show the same country text as the
     * closed view.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = CountryCodeSpinnerItemBinding
            .inflate(LayoutInflater.from(context), parent, false)

        val country = countries[position]
        with(binding) {
            textView.text = country.country
        }
        return binding.root
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = BillingCountrySpinnerItemBinding
            .inflate(LayoutInflater.from(context), parent, false)

        val country = countries[position]
        with(binding) {
            textView.text = country.country
        }
        return binding.root
    }
}
