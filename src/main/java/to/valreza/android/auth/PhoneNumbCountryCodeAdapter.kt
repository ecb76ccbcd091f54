/*
 * Feeds a spinner of phone country codes and draws two forms of each entry. The closed spinner
 * shows only "+code", and the open dropdown shows the region followed by "+code".
 */
package to.valreza.android.auth

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.compose.runtime.internal.StabilityInferred
import app.databinding.CountryCodeSpinnerItemBinding
import app.databinding.ItemCountryCodeSpinnerBinding
import to.valreza.android.model.PhoneNumbCountryCode

@StabilityInferred(parameters = 0)
class PhoneNumbCountryCodeAdapter(
    context: Context,
    resource: Int,
    private val countryCodes: List<PhoneNumbCountryCode>
) : ArrayAdapter<PhoneNumbCountryCode>(context, resource, countryCodes) {
    /**
     * Inflates a fresh row on every call instead of reusing convertView. For region KR with code
     * 82 the row reads "KR +82".
     */
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val binding = CountryCodeSpinnerItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        // Indexes countryCodes, the same list given to the ArrayAdapter, so positions match the
        // adapter's count.
        val countryCode = countryCodes[position]
            .let {
                "${it.region} +${it.countryCode}"
            }
        binding.textView.text = countryCode

        return binding.root
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = ItemCountryCodeSpinnerBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        // Only the code is shown for the selected item, so a code of 82 displays as "+82".
        val countryCode = countryCodes[position]
            .let {
                "+${it.countryCode}"
            }
        binding.textView.text = countryCode

        return binding.root
    }
}
