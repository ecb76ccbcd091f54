/*
 * Holds a fixed table of billing countries, each pairing a two-letter upper-case code with an
 * English display name, and looks entries up by code. findCountryByCode scans the table for an
 * exact code match. resolveDefaultCountry builds an ordered list of candidate codes, the caller's
 * code first and then whatever LocaleUtil returns for "KR", and feeds each one to
 * findCountryByCode, stopping at the first hit. The table is the only state; it is created once,
 * when the object is first touched, and is only read after that. A code that is not in the table
 * can never be resolved, so adding or removing an entry changes which defaults can succeed and
 * which calls end in an exception.
 */
package unnamed

import android.content.Context
import to.valreza.android.model.StripeBillingCountry
import to.valreza.android.utils.LocaleUtil

/**
 * Singleton whose single piece of state is the countries list. The JVM runs its initialiser once,
 * on first access to any member, so the list is fully built before either lookup can run. Every
 * method afterwards only reads it.
 */
object BillingCountryUtil {
    const val TAG = "BillingCountryUtil"

    /**
     * Read-only table of every code this code can resolve, ordered by English display name rather
     * than by code, so "AX" (Åland Islands) sits between "AF" and "AL". Because the order follows
     * the names, lookups cannot binary-search by code and must scan from the top. Codes are all
     * upper-case two-letter strings and lookups compare them exactly, so a new entry written as
     * "kr" would never match a caller passing "KR". If a code ever appeared twice, only its
     * earlier entry could be returned by findCountryByCode. The list is built eagerly with all of
     * its roughly 240 entries when the object initialises.
     */
    val countries: List<StripeBillingCountry> = listOf(
        StripeBillingCountry(countryCode= "AF", country= "Afghanistan"),
        StripeBillingCountry(countryCode= "AX", country= "Åland Islands"),
        StripeBillingCountry(countryCode= "AL", country= "Albania"),
        StripeBillingCountry(countryCode= "DZ", country= "Algeria"),
        StripeBillingCountry(countryCode= "AD", country= "Andorra"),
        StripeBillingCountry(countryCode= "AO", country= "Angola"),
        StripeBillingCountry(countryCode= "AI", country= "Anguilla"),
        StripeBillingCountry(countryCode= "AQ", country= "Antarctica"),
        StripeBillingCountry(countryCode= "AG", country= "Antigua & Barbuda"),
        StripeBillingCountry(countryCode= "AR", country= "Argentina"),
        StripeBillingCountry(countryCode= "AM", country= "Armenia"),
        StripeBillingCountry(countryCode= "AW", country= "Aruba"),
        StripeBillingCountry(countryCode= "AC", country= "Ascension Island"),
        StripeBillingCountry(countryCode= "AU", country= "Australia"),
        StripeBillingCountry(countryCode= "AT", country= "Austria"),
        StripeBillingCountry(countryCode= "AZ", country= "Azerbaijan"),
        StripeBillingCountry(countryCode= "BS", country= "Bahamas"),
        StripeBillingCountry(countryCode= "BH", country= "Bahrain"),
        StripeBillingCountry(countryCode= "BD", country= "Bangladesh"),
        StripeBillingCountry(countryCode= "BB", country= "Barbados"),
        StripeBillingCountry(countryCode= "BY", country= "Belarus"),
        StripeBillingCountry(countryCode= "BE", country= "Belgium"),
        StripeBillingCountry(countryCode= "BZ", country= "Belize"),
        StripeBillingCountry(countryCode= "BJ", country= "Benin"),
        StripeBillingCountry(countryCode= "BM", country= "Bermuda"),
        StripeBillingCountry(countryCode= "BT", country= "Bhutan"),
        StripeBillingCountry(countryCode= "BO", country= "Bolivia"),
        StripeBillingCountry(countryCode= "BA", country= "Bosnia & Herzegovina"),
        StripeBillingCountry(countryCode= "BW", country= "Botswana"),
        StripeBillingCountry(countryCode= "BV", country= "Bouvet Island"),
        StripeBillingCountry(countryCode= "BR", country= "Brazil"),
        StripeBillingCountry(countryCode= "IO", country= "British Indian Ocean Territory"),
        StripeBillingCountry(countryCode= "VG", country= "British Virgin Islands"),
        StripeBillingCountry(countryCode= "BN", country= "Brunei"),
        StripeBillingCountry(countryCode= "BG", country= "Bulgaria"),
        StripeBillingCountry(countryCode= "BF", country= "Burkina Faso"),
        StripeBillingCountry(countryCode= "BI", country= "Burundi"),
        StripeBillingCountry(countryCode= "KH", country= "Cambodia"),
        StripeBillingCountry(countryCode= "CM", country= "Cameroon"),
        StripeBillingCountry(countryCode= "CA", country= "Canada"),
        StripeBillingCountry(countryCode= "CV", country= "Cape Verde"),
        StripeBillingCountry(countryCode= "BQ", country= "Caribbean Netherlands"),
        StripeBillingCountry(countryCode= "KY", country= "Cayman Islands"),
        StripeBillingCountry(countryCode= "CF", country= "Central African Republic"),
        StripeBillingCountry(countryCode= "TD", country= "Chad"),
        StripeBillingCountry(countryCode= "CL", country= "Chile"),
        StripeBillingCountry(countryCode= "CN", country= "China"),
        StripeBillingCountry(countryCode= "CO", country= "Colombia"),
        StripeBillingCountry(countryCode= "KM", country= "Comoros"),
        StripeBillingCountry(countryCode= "CG", country= "Congo - Brazzaville"),
        StripeBillingCountry(countryCode= "CD", country= "Congo - Kinshasa"),
        StripeBillingCountry(countryCode= "CK", country= "Cook Islands"),
        StripeBillingCountry(countryCode= "CR", country= "Costa Rica"),
        StripeBillingCountry(countryCode= "CI", country= "Côte d’Ivoire"),
        StripeBillingCountry(countryCode= "HR", country= "Croatia"),
        StripeBillingCountry(countryCode= "CW", country= "Curaçao"),
        StripeBillingCountry(countryCode= "CY", country= "Cyprus"),
        StripeBillingCountry(countryCode= "CZ", country= "Czechia"),
        StripeBillingCountry(countryCode= "DK", country= "Denmark"),
        StripeBillingCountry(countryCode= "DJ", country= "Djibouti"),
        StripeBillingCountry(countryCode= "DM", country= "Dominica"),
        StripeBillingCountry(countryCode= "DO", country= "Dominican Republic"),
        StripeBillingCountry(countryCode= "EC", country= "Ecuador"),
        StripeBillingCountry(countryCode= "EG", country= "Egypt"),
        StripeBillingCountry(countryCode= "SV", country= "El Salvador"),
        StripeBillingCountry(countryCode= "GQ", country= "Equatorial Guinea"),
        StripeBillingCountry(countryCode= "ER", country= "Eritrea"),
        StripeBillingCountry(countryCode= "EE", country= "Estonia"),
        StripeBillingCountry(countryCode= "SZ", country= "Eswatini"),
        StripeBillingCountry(countryCode= "ET", country= "Ethiopia"),
        StripeBillingCountry(countryCode= "FK", country= "Falkland Islands"),
        StripeBillingCountry(countryCode= "FO", country= "Faroe Islands"),
        StripeBillingCountry(countryCode= "FJ", country= "Fiji"),
        StripeBillingCountry(countryCode= "FI", country= "Finland"),
        StripeBillingCountry(countryCode= "FR", country= "France"),
        StripeBillingCountry(countryCode= "GF", country= "French Guiana"),
        StripeBillingCountry(countryCode= "PF", country= "French Polynesia"),
        StripeBillingCountry(countryCode= "TF", country= "French Southern Territories"),
        StripeBillingCountry(countryCode= "GA", country= "Gabon"),
        StripeBillingCountry(countryCode= "GM", country= "Gambia"),
        StripeBillingCountry(countryCode= "GE", country= "Georgia"),
        StripeBillingCountry(countryCode= "DE", country= "Germany"),
        StripeBillingCountry(countryCode= "GH", country= "Ghana"),
        StripeBillingCountry(countryCode= "GI", country= "Gibraltar"),
        StripeBillingCountry(countryCode= "GR", country= "Greece"),
        StripeBillingCountry(countryCode= "GL", country= "Greenland"),
        StripeBillingCountry(countryCode= "GD", country= "Grenada"),
        StripeBillingCountry(countryCode= "GP", country= "Guadeloupe"),
        StripeBillingCountry(countryCode= "GU", country= "Guam"),
        StripeBillingCountry(countryCode= "GT", country= "Guatemala"),
        StripeBillingCountry(countryCode= "GG", country= "Guernsey"),
        StripeBillingCountry(countryCode= "GN", country= "Guinea"),
        StripeBillingCountry(countryCode= "GW", country= "Guinea-Bissau"),
        StripeBillingCountry(countryCode= "GY", country= "Guyana"),
        StripeBillingCountry(countryCode= "HT", country= "Haiti"),
        StripeBillingCountry(countryCode= "HN", country= "Honduras"),
        StripeBillingCountry(countryCode= "HK", country= "Hong Kong SAR China"),
        StripeBillingCountry(countryCode= "HU", country= "Hungary"),
        StripeBillingCountry(countryCode= "IS", country= "Iceland"),
        StripeBillingCountry(countryCode= "IN", country= "India"),
        StripeBillingCountry(countryCode= "ID", country= "Indonesia"),
        StripeBillingCountry(countryCode= "IQ", country= "Iraq"),
        StripeBillingCountry(countryCode= "IE", country= "Ireland"),
        StripeBillingCountry(countryCode= "IM", country= "Isle of Man"),
        StripeBillingCountry(countryCode= "IL", country= "Israel"),
        StripeBillingCountry(countryCode= "IT", country= "Italy"),
        StripeBillingCountry(countryCode= "JM", country= "Jamaica"),
        StripeBillingCountry(countryCode= "JP", country= "Japan"),
        StripeBillingCountry(countryCode= "JE", country= "Jersey"),
        StripeBillingCountry(countryCode= "JO", country= "Jordan"),
        StripeBillingCountry(countryCode= "KZ", country= "Kazakhstan"),
        StripeBillingCountry(countryCode= "KE", country= "Kenya"),
        StripeBillingCountry(countryCode= "KI", country= "Kiribati"),
        StripeBillingCountry(countryCode= "XK", country= "Kosovo"),
        StripeBillingCountry(countryCode= "KW", country= "Kuwait"),
        StripeBillingCountry(countryCode= "KG", country= "Kyrgyzstan"),
        StripeBillingCountry(countryCode= "LA", country= "Laos"),
        StripeBillingCountry(countryCode= "LV", country= "Latvia"),
        StripeBillingCountry(countryCode= "LB", country= "Lebanon"),
        StripeBillingCountry(countryCode= "LS", country= "Lesotho"),
        StripeBillingCountry(countryCode= "LR", country= "Liberia"),
        StripeBillingCountry(countryCode= "LY", country= "Libya"),
        StripeBillingCountry(countryCode= "LI", country= "Liechtenstein"),
        StripeBillingCountry(countryCode= "LT", country= "Lithuania"),
        StripeBillingCountry(countryCode= "LU", country= "Luxembourg"),
        StripeBillingCountry(countryCode= "MO", country= "Macao SAR China"),
        StripeBillingCountry(countryCode= "MG", country= "Madagascar"),
        StripeBillingCountry(countryCode= "MW", country= "Malawi"),
        StripeBillingCountry(countryCode= "MY", country= "Malaysia"),
        StripeBillingCountry(countryCode= "MV", country= "Maldives"),
        StripeBillingCountry(countryCode= "ML", country= "Mali"),
        StripeBillingCountry(countryCode= "MT", country= "Malta"),
        StripeBillingCountry(countryCode= "MQ", country= "Martinique"),
        StripeBillingCountry(countryCode= "MR", country= "Mauritania"),
        StripeBillingCountry(countryCode= "MU", country= "Mauritius"),
        StripeBillingCountry(countryCode= "YT", country= "Mayotte"),
        StripeBillingCountry(countryCode= "MX", country= "Mexico"),
        StripeBillingCountry(countryCode= "MD", country= "Moldova"),
        StripeBillingCountry(countryCode= "MC", country= "Monaco"),
        StripeBillingCountry(countryCode= "MN", country= "Mongolia"),
        StripeBillingCountry(countryCode= "ME", country= "Montenegro"),
        StripeBillingCountry(countryCode= "MS", country= "Montserrat"),
        StripeBillingCountry(countryCode= "MA", country= "Morocco"),
        StripeBillingCountry(countryCode= "MZ", country= "Mozambique"),
        StripeBillingCountry(countryCode= "MM", country= "Myanmar (Burma)"),
        StripeBillingCountry(countryCode= "NA", country= "Namibia"),
        StripeBillingCountry(countryCode= "NR", country= "Nauru"),
        StripeBillingCountry(countryCode= "NP", country= "Nepal"),
        StripeBillingCountry(countryCode= "NL", country= "Netherlands"),
        StripeBillingCountry(countryCode= "NC", country= "New Caledonia"),
        StripeBillingCountry(countryCode= "NZ", country= "New Zealand"),
        StripeBillingCountry(countryCode= "NI", country= "Nicaragua"),
        StripeBillingCountry(countryCode= "NE", country= "Niger"),
        StripeBillingCountry(countryCode= "NG", country= "Nigeria"),
        StripeBillingCountry(countryCode= "NU", country= "Niue"),
        StripeBillingCountry(countryCode= "MK", country= "North Macedonia"),
        StripeBillingCountry(countryCode= "NO", country= "Norway"),
        StripeBillingCountry(countryCode= "OM", country= "Oman"),
        StripeBillingCountry(countryCode= "PK", country= "Pakistan"),
        StripeBillingCountry(countryCode= "PS", country= "Palestinian Territories"),
        StripeBillingCountry(countryCode= "PA", country= "Panama"),
        StripeBillingCountry(countryCode= "PG", country= "Papua New Guinea"),
        StripeBillingCountry(countryCode= "PY", country= "Paraguay"),
        StripeBillingCountry(countryCode= "PE", country= "Peru"),
        StripeBillingCountry(countryCode= "PH", country= "Philippines"),
        StripeBillingCountry(countryCode= "PN", country= "Pitcairn Islands"),
        StripeBillingCountry(countryCode= "PL", country= "Poland"),
        StripeBillingCountry(countryCode= "PT", country= "Portugal"),
        StripeBillingCountry(countryCode= "PR", country= "Puerto Rico"),
        StripeBillingCountry(countryCode= "QA", country= "Qatar"),
        StripeBillingCountry(countryCode= "KR", country= "Republic of Korea"),
        StripeBillingCountry(countryCode= "RE", country= "Réunion"),
        StripeBillingCountry(countryCode= "RO", country= "Romania"),
        StripeBillingCountry(countryCode= "RU", country= "Russia"),
        StripeBillingCountry(countryCode= "RW", country= "Rwanda"),
        StripeBillingCountry(countryCode= "WS", country= "Samoa"),
        StripeBillingCountry(countryCode= "SM", country= "San Marino"),
        StripeBillingCountry(countryCode= "ST", country= "São Tomé & Príncipe"),
        StripeBillingCountry(countryCode= "SA", country= "Saudi Arabia"),
        StripeBillingCountry(countryCode= "SN", country= "Senegal"),
        StripeBillingCountry(countryCode= "RS", country= "Serbia"),
        StripeBillingCountry(countryCode= "SC", country= "Seychelles"),
        StripeBillingCountry(countryCode= "SL", country= "Sierra Leone"),
        StripeBillingCountry(countryCode= "SG", country= "Singapore"),
        StripeBillingCountry(countryCode= "SX", country= "Sint Maarten"),
        StripeBillingCountry(countryCode= "SK", country= "Slovakia"),
        StripeBillingCountry(countryCode= "SI", country= "Slovenia"),
        StripeBillingCountry(countryCode= "SB", country= "Solomon Islands"),
        StripeBillingCountry(countryCode= "SO", country= "Somalia"),
        StripeBillingCountry(countryCode= "ZA", country= "South Africa"),
        StripeBillingCountry(countryCode= "GS", country= "South Georgia & South Sandwich Islands"),
        StripeBillingCountry(countryCode= "SS", country= "South Sudan"),
        StripeBillingCountry(countryCode= "ES", country= "Spain"),
        StripeBillingCountry(countryCode= "LK", country= "Sri Lanka"),
        StripeBillingCountry(countryCode= "BL", country= "St. Barthélemy"),
        StripeBillingCountry(countryCode= "SH", country= "St. Helena"),
        StripeBillingCountry(countryCode= "KN", country= "St. Kitts & Nevis"),
        StripeBillingCountry(countryCode= "LC", country= "St. Lucia"),
        StripeBillingCountry(countryCode= "MF", country= "St. Martin"),
        StripeBillingCountry(countryCode= "PM", country= "St. Pierre & Miquelon"),
        StripeBillingCountry(countryCode= "VC", country= "St. Vincent & Grenadines"),
        StripeBillingCountry(countryCode= "SR", country= "Suriname"),
        StripeBillingCountry(countryCode= "SJ", country= "Svalbard & Jan Mayen"),
        StripeBillingCountry(countryCode= "SE", country= "Sweden"),
        StripeBillingCountry(countryCode= "CH", country= "Switzerland"),
        StripeBillingCountry(countryCode= "TW", country= "Taiwan"),
        StripeBillingCountry(countryCode= "TJ", country= "Tajikistan"),
        StripeBillingCountry(countryCode= "TZ", country= "Tanzania"),
        StripeBillingCountry(countryCode= "TH", country= "Thailand"),
        StripeBillingCountry(countryCode= "TL", country= "Timor-Leste"),
        StripeBillingCountry(countryCode= "TG", country= "Togo"),
        StripeBillingCountry(countryCode= "TK", country= "Tokelau"),
        StripeBillingCountry(countryCode= "TO", country= "Tonga"),
        StripeBillingCountry(countryCode= "TT", country= "Trinidad & Tobago"),
        StripeBillingCountry(countryCode= "TA", country= "Tristan da Cunha"),
        StripeBillingCountry(countryCode= "TN", country= "Tunisia"),
        StripeBillingCountry(countryCode= "TR", country= "Turkey"),
        StripeBillingCountry(countryCode= "TM", country= "Turkmenistan"),
        StripeBillingCountry(countryCode= "TC", country= "Turks & Caicos Islands"),
        StripeBillingCountry(countryCode= "TV", country= "Tuvalu"),
        StripeBillingCountry(countryCode= "UG", country= "Uganda"),
        StripeBillingCountry(countryCode= "UA", country= "Ukraine"),
        StripeBillingCountry(countryCode= "AE", country= "United Arab Emirates"),
        StripeBillingCountry(countryCode= "GB", country= "United Kingdom"),
        StripeBillingCountry(countryCode= "US", country= "United States"),
        StripeBillingCountry(countryCode= "UY", country= "Uruguay"),
        StripeBillingCountry(countryCode= "UZ", country= "Uzbekistan"),
        StripeBillingCountry(countryCode= "VU", country= "Vanuatu"),
        StripeBillingCountry(countryCode= "VA", country= "Vatican City"),
        StripeBillingCountry(countryCode= "VE", country= "Venezuela"),
        StripeBillingCountry(countryCode= "VN", country= "Vietnam"),
        StripeBillingCountry(countryCode= "WF", country= "Wallis & Futuna"),
        StripeBillingCountry(countryCode= "EH", country= "Western Sahara"),
        StripeBillingCountry(countryCode= "YE", country= "Yemen"),
        StripeBillingCountry(countryCode= "ZM", country= "Zambia"),
        StripeBillingCountry(countryCode= "ZW", country= "Zimbabwe")
    )

    /**
     * Returns the table entry whose countryCode equals the argument, or null when there is none.
     * The comparison is String equality, which is case-sensitive and has no trimming, so "US"
     * matches United States while "us" and " US" both return null. Passing null never throws; it
     * can only match an entry whose code is null, and every literal in the table is a non-null
     * string. Each call is a linear scan of the whole list in the worst case, about 240
     * comparisons for an unknown code.
     */
    fun findCountryByCode(countryCode: String?): StripeBillingCountry? {
        // find walks the list in declaration order and stops at the first element whose predicate
        // is true, returning null when it reaches the end without a match.
        return countries.find { it.countryCode == countryCode }
    }

    // Tries the primary code first, then the locale-derived codes; fails if none is supported.
    fun resolveDefaultCountry(context: Context, primaryCountryCode: String): StripeBillingCountry {
        // The candidate list is built in full before the loop starts, so
        // LocaleUtil.getRegionCodesForCountry is always called, even when the primary code is
        // about to match on the first pass. Its second argument is always the literal "KR",
        // whatever the primary code is. The primary code is placed at index 0, so it always takes
        // precedence over every locale-derived code. For example, with a primary of "ZZ" and
        // locale codes ["KR"], the list is ["ZZ", "KR"].
        val countyCodeList = listOf(primaryCountryCode) + LocaleUtil.getRegionCodesForCountry(context, "KR")

        // Candidates are tried strictly in list order, so a code that appears earlier wins even
        // when a later one is also valid. Duplicate candidates only cost an extra scan and never
        // change the result.
        for (code in countyCodeList) {
            // Every candidate costs a full table scan when it does not match. Worst case is
            // therefore (1 + number of locale codes) × table size comparisons before the method
            // gives up.
            val found = findCountryByCode(code)
            // A null result only means this candidate is not in the table. It is not treated as an
            // error, and the loop goes on to the next code.
            if (found != null) {
                // Returns at the first match, so later candidates are never looked up. Continuing
                // the trace: "ZZ" yields null, then "KR" yields the Republic of Korea entry, which
                // is returned on the second pass.
                return found
            }
        }
        // Reached only when every candidate, the primary code included, failed to match.
        // IllegalStateException is unchecked, so a caller that does not catch it lets it
        // propagate. The message embeds the whole candidate list in List.toString form, such as
        // "[ZZ]" when the locale lookup returned nothing, which shows exactly which codes were
        // tried.
        throw IllegalStateException("invalid default stripeBillingCountry, countyCodeList: $countyCodeList")
    }
}
