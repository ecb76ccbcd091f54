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
        StripeBillingCountry(countryCode= "AF", displayName= "Afghanistan"),
        StripeBillingCountry(countryCode= "AX", displayName= "Åland Islands"),
        StripeBillingCountry(countryCode= "AL", displayName= "Albania"),
        StripeBillingCountry(countryCode= "DZ", displayName= "Algeria"),
        StripeBillingCountry(countryCode= "AD", displayName= "Andorra"),
        StripeBillingCountry(countryCode= "AO", displayName= "Angola"),
        StripeBillingCountry(countryCode= "AI", displayName= "Anguilla"),
        StripeBillingCountry(countryCode= "AQ", displayName= "Antarctica"),
        StripeBillingCountry(countryCode= "AG", displayName= "Antigua & Barbuda"),
        StripeBillingCountry(countryCode= "AR", displayName= "Argentina"),
        StripeBillingCountry(countryCode= "AM", displayName= "Armenia"),
        StripeBillingCountry(countryCode= "AW", displayName= "Aruba"),
        StripeBillingCountry(countryCode= "AC", displayName= "Ascension Island"),
        StripeBillingCountry(countryCode= "AU", displayName= "Australia"),
        StripeBillingCountry(countryCode= "AT", displayName= "Austria"),
        StripeBillingCountry(countryCode= "AZ", displayName= "Azerbaijan"),
        StripeBillingCountry(countryCode= "BS", displayName= "Bahamas"),
        StripeBillingCountry(countryCode= "BH", displayName= "Bahrain"),
        StripeBillingCountry(countryCode= "BD", displayName= "Bangladesh"),
        StripeBillingCountry(countryCode= "BB", displayName= "Barbados"),
        StripeBillingCountry(countryCode= "BY", displayName= "Belarus"),
        StripeBillingCountry(countryCode= "BE", displayName= "Belgium"),
        StripeBillingCountry(countryCode= "BZ", displayName= "Belize"),
        StripeBillingCountry(countryCode= "BJ", displayName= "Benin"),
        StripeBillingCountry(countryCode= "BM", displayName= "Bermuda"),
        StripeBillingCountry(countryCode= "BT", displayName= "Bhutan"),
        StripeBillingCountry(countryCode= "BO", displayName= "Bolivia"),
        StripeBillingCountry(countryCode= "BA", displayName= "Bosnia & Herzegovina"),
        StripeBillingCountry(countryCode= "BW", displayName= "Botswana"),
        StripeBillingCountry(countryCode= "BV", displayName= "Bouvet Island"),
        StripeBillingCountry(countryCode= "BR", displayName= "Brazil"),
        StripeBillingCountry(countryCode= "IO", displayName= "British Indian Ocean Territory"),
        StripeBillingCountry(countryCode= "VG", displayName= "British Virgin Islands"),
        StripeBillingCountry(countryCode= "BN", displayName= "Brunei"),
        StripeBillingCountry(countryCode= "BG", displayName= "Bulgaria"),
        StripeBillingCountry(countryCode= "BF", displayName= "Burkina Faso"),
        StripeBillingCountry(countryCode= "BI", displayName= "Burundi"),
        StripeBillingCountry(countryCode= "KH", displayName= "Cambodia"),
        StripeBillingCountry(countryCode= "CM", displayName= "Cameroon"),
        StripeBillingCountry(countryCode= "CA", displayName= "Canada"),
        StripeBillingCountry(countryCode= "CV", displayName= "Cape Verde"),
        StripeBillingCountry(countryCode= "BQ", displayName= "Caribbean Netherlands"),
        StripeBillingCountry(countryCode= "KY", displayName= "Cayman Islands"),
        StripeBillingCountry(countryCode= "CF", displayName= "Central African Republic"),
        StripeBillingCountry(countryCode= "TD", displayName= "Chad"),
        StripeBillingCountry(countryCode= "CL", displayName= "Chile"),
        StripeBillingCountry(countryCode= "CN", displayName= "China"),
        StripeBillingCountry(countryCode= "CO", displayName= "Colombia"),
        StripeBillingCountry(countryCode= "KM", displayName= "Comoros"),
        StripeBillingCountry(countryCode= "CG", displayName= "Congo - Brazzaville"),
        StripeBillingCountry(countryCode= "CD", displayName= "Congo - Kinshasa"),
        StripeBillingCountry(countryCode= "CK", displayName= "Cook Islands"),
        StripeBillingCountry(countryCode= "CR", displayName= "Costa Rica"),
        StripeBillingCountry(countryCode= "CI", displayName= "Côte d’Ivoire"),
        StripeBillingCountry(countryCode= "HR", displayName= "Croatia"),
        StripeBillingCountry(countryCode= "CW", displayName= "Curaçao"),
        StripeBillingCountry(countryCode= "CY", displayName= "Cyprus"),
        StripeBillingCountry(countryCode= "CZ", displayName= "Czechia"),
        StripeBillingCountry(countryCode= "DK", displayName= "Denmark"),
        StripeBillingCountry(countryCode= "DJ", displayName= "Djibouti"),
        StripeBillingCountry(countryCode= "DM", displayName= "Dominica"),
        StripeBillingCountry(countryCode= "DO", displayName= "Dominican Republic"),
        StripeBillingCountry(countryCode= "EC", displayName= "Ecuador"),
        StripeBillingCountry(countryCode= "EG", displayName= "Egypt"),
        StripeBillingCountry(countryCode= "SV", displayName= "El Salvador"),
        StripeBillingCountry(countryCode= "GQ", displayName= "Equatorial Guinea"),
        StripeBillingCountry(countryCode= "ER", displayName= "Eritrea"),
        StripeBillingCountry(countryCode= "EE", displayName= "Estonia"),
        StripeBillingCountry(countryCode= "SZ", displayName= "Eswatini"),
        StripeBillingCountry(countryCode= "ET", displayName= "Ethiopia"),
        StripeBillingCountry(countryCode= "FK", displayName= "Falkland Islands"),
        StripeBillingCountry(countryCode= "FO", displayName= "Faroe Islands"),
        StripeBillingCountry(countryCode= "FJ", displayName= "Fiji"),
        StripeBillingCountry(countryCode= "FI", displayName= "Finland"),
        StripeBillingCountry(countryCode= "FR", displayName= "France"),
        StripeBillingCountry(countryCode= "GF", displayName= "French Guiana"),
        StripeBillingCountry(countryCode= "PF", displayName= "French Polynesia"),
        StripeBillingCountry(countryCode= "TF", displayName= "French Southern Territories"),
        StripeBillingCountry(countryCode= "GA", displayName= "Gabon"),
        StripeBillingCountry(countryCode= "GM", displayName= "Gambia"),
        StripeBillingCountry(countryCode= "GE", displayName= "Georgia"),
        StripeBillingCountry(countryCode= "DE", displayName= "Germany"),
        StripeBillingCountry(countryCode= "GH", displayName= "Ghana"),
        StripeBillingCountry(countryCode= "GI", displayName= "Gibraltar"),
        StripeBillingCountry(countryCode= "GR", displayName= "Greece"),
        StripeBillingCountry(countryCode= "GL", displayName= "Greenland"),
        StripeBillingCountry(countryCode= "GD", displayName= "Grenada"),
        StripeBillingCountry(countryCode= "GP", displayName= "Guadeloupe"),
        StripeBillingCountry(countryCode= "GU", displayName= "Guam"),
        StripeBillingCountry(countryCode= "GT", displayName= "Guatemala"),
        StripeBillingCountry(countryCode= "GG", displayName= "Guernsey"),
        StripeBillingCountry(countryCode= "GN", displayName= "Guinea"),
        StripeBillingCountry(countryCode= "GW", displayName= "Guinea-Bissau"),
        StripeBillingCountry(countryCode= "GY", displayName= "Guyana"),
        StripeBillingCountry(countryCode= "HT", displayName= "Haiti"),
        StripeBillingCountry(countryCode= "HN", displayName= "Honduras"),
        StripeBillingCountry(countryCode= "HK", displayName= "Hong Kong SAR China"),
        StripeBillingCountry(countryCode= "HU", displayName= "Hungary"),
        StripeBillingCountry(countryCode= "IS", displayName= "Iceland"),
        StripeBillingCountry(countryCode= "IN", displayName= "India"),
        StripeBillingCountry(countryCode= "ID", displayName= "Indonesia"),
        StripeBillingCountry(countryCode= "IQ", displayName= "Iraq"),
        StripeBillingCountry(countryCode= "IE", displayName= "Ireland"),
        StripeBillingCountry(countryCode= "IM", displayName= "Isle of Man"),
        StripeBillingCountry(countryCode= "IL", displayName= "Israel"),
        StripeBillingCountry(countryCode= "IT", displayName= "Italy"),
        StripeBillingCountry(countryCode= "JM", displayName= "Jamaica"),
        StripeBillingCountry(countryCode= "JP", displayName= "Japan"),
        StripeBillingCountry(countryCode= "JE", displayName= "Jersey"),
        StripeBillingCountry(countryCode= "JO", displayName= "Jordan"),
        StripeBillingCountry(countryCode= "KZ", displayName= "Kazakhstan"),
        StripeBillingCountry(countryCode= "KE", displayName= "Kenya"),
        StripeBillingCountry(countryCode= "KI", displayName= "Kiribati"),
        StripeBillingCountry(countryCode= "XK", displayName= "Kosovo"),
        StripeBillingCountry(countryCode= "KW", displayName= "Kuwait"),
        StripeBillingCountry(countryCode= "KG", displayName= "Kyrgyzstan"),
        StripeBillingCountry(countryCode= "LA", displayName= "Laos"),
        StripeBillingCountry(countryCode= "LV", displayName= "Latvia"),
        StripeBillingCountry(countryCode= "LB", displayName= "Lebanon"),
        StripeBillingCountry(countryCode= "LS", displayName= "Lesotho"),
        StripeBillingCountry(countryCode= "LR", displayName= "Liberia"),
        StripeBillingCountry(countryCode= "LY", displayName= "Libya"),
        StripeBillingCountry(countryCode= "LI", displayName= "Liechtenstein"),
        StripeBillingCountry(countryCode= "LT", displayName= "Lithuania"),
        StripeBillingCountry(countryCode= "LU", displayName= "Luxembourg"),
        StripeBillingCountry(countryCode= "MO", displayName= "Macao SAR China"),
        StripeBillingCountry(countryCode= "MG", displayName= "Madagascar"),
        StripeBillingCountry(countryCode= "MW", displayName= "Malawi"),
        StripeBillingCountry(countryCode= "MY", displayName= "Malaysia"),
        StripeBillingCountry(countryCode= "MV", displayName= "Maldives"),
        StripeBillingCountry(countryCode= "ML", displayName= "Mali"),
        StripeBillingCountry(countryCode= "MT", displayName= "Malta"),
        StripeBillingCountry(countryCode= "MQ", displayName= "Martinique"),
        StripeBillingCountry(countryCode= "MR", displayName= "Mauritania"),
        StripeBillingCountry(countryCode= "MU", displayName= "Mauritius"),
        StripeBillingCountry(countryCode= "YT", displayName= "Mayotte"),
        StripeBillingCountry(countryCode= "MX", displayName= "Mexico"),
        StripeBillingCountry(countryCode= "MD", displayName= "Moldova"),
        StripeBillingCountry(countryCode= "MC", displayName= "Monaco"),
        StripeBillingCountry(countryCode= "MN", displayName= "Mongolia"),
        StripeBillingCountry(countryCode= "ME", displayName= "Montenegro"),
        StripeBillingCountry(countryCode= "MS", displayName= "Montserrat"),
        StripeBillingCountry(countryCode= "MA", displayName= "Morocco"),
        StripeBillingCountry(countryCode= "MZ", displayName= "Mozambique"),
        StripeBillingCountry(countryCode= "MM", displayName= "Myanmar (Burma)"),
        StripeBillingCountry(countryCode= "NA", displayName= "Namibia"),
        StripeBillingCountry(countryCode= "NR", displayName= "Nauru"),
        StripeBillingCountry(countryCode= "NP", displayName= "Nepal"),
        StripeBillingCountry(countryCode= "NL", displayName= "Netherlands"),
        StripeBillingCountry(countryCode= "NC", displayName= "New Caledonia"),
        StripeBillingCountry(countryCode= "NZ", displayName= "New Zealand"),
        StripeBillingCountry(countryCode= "NI", displayName= "Nicaragua"),
        StripeBillingCountry(countryCode= "NE", displayName= "Niger"),
        StripeBillingCountry(countryCode= "NG", displayName= "Nigeria"),
        StripeBillingCountry(countryCode= "NU", displayName= "Niue"),
        StripeBillingCountry(countryCode= "MK", displayName= "North Macedonia"),
        StripeBillingCountry(countryCode= "NO", displayName= "Norway"),
        StripeBillingCountry(countryCode= "OM", displayName= "Oman"),
        StripeBillingCountry(countryCode= "PK", displayName= "Pakistan"),
        StripeBillingCountry(countryCode= "PS", displayName= "Palestinian Territories"),
        StripeBillingCountry(countryCode= "PA", displayName= "Panama"),
        StripeBillingCountry(countryCode= "PG", displayName= "Papua New Guinea"),
        StripeBillingCountry(countryCode= "PY", displayName= "Paraguay"),
        StripeBillingCountry(countryCode= "PE", displayName= "Peru"),
        StripeBillingCountry(countryCode= "PH", displayName= "Philippines"),
        StripeBillingCountry(countryCode= "PN", displayName= "Pitcairn Islands"),
        StripeBillingCountry(countryCode= "PL", displayName= "Poland"),
        StripeBillingCountry(countryCode= "PT", displayName= "Portugal"),
        StripeBillingCountry(countryCode= "PR", displayName= "Puerto Rico"),
        StripeBillingCountry(countryCode= "QA", displayName= "Qatar"),
        StripeBillingCountry(countryCode= "KR", displayName= "Republic of Korea"),
        StripeBillingCountry(countryCode= "RE", displayName= "Réunion"),
        StripeBillingCountry(countryCode= "RO", displayName= "Romania"),
        StripeBillingCountry(countryCode= "RU", displayName= "Russia"),
        StripeBillingCountry(countryCode= "RW", displayName= "Rwanda"),
        StripeBillingCountry(countryCode= "WS", displayName= "Samoa"),
        StripeBillingCountry(countryCode= "SM", displayName= "San Marino"),
        StripeBillingCountry(countryCode= "ST", displayName= "São Tomé & Príncipe"),
        StripeBillingCountry(countryCode= "SA", displayName= "Saudi Arabia"),
        StripeBillingCountry(countryCode= "SN", displayName= "Senegal"),
        StripeBillingCountry(countryCode= "RS", displayName= "Serbia"),
        StripeBillingCountry(countryCode= "SC", displayName= "Seychelles"),
        StripeBillingCountry(countryCode= "SL", displayName= "Sierra Leone"),
        StripeBillingCountry(countryCode= "SG", displayName= "Singapore"),
        StripeBillingCountry(countryCode= "SX", displayName= "Sint Maarten"),
        StripeBillingCountry(countryCode= "SK", displayName= "Slovakia"),
        StripeBillingCountry(countryCode= "SI", displayName= "Slovenia"),
        StripeBillingCountry(countryCode= "SB", displayName= "Solomon Islands"),
        StripeBillingCountry(countryCode= "SO", displayName= "Somalia"),
        StripeBillingCountry(countryCode= "ZA", displayName= "South Africa"),
        StripeBillingCountry(countryCode= "GS", displayName= "South Georgia & South Sandwich Islands"),
        StripeBillingCountry(countryCode= "SS", displayName= "South Sudan"),
        StripeBillingCountry(countryCode= "ES", displayName= "Spain"),
        StripeBillingCountry(countryCode= "LK", displayName= "Sri Lanka"),
        StripeBillingCountry(countryCode= "BL", displayName= "St. Barthélemy"),
        StripeBillingCountry(countryCode= "SH", displayName= "St. Helena"),
        StripeBillingCountry(countryCode= "KN", displayName= "St. Kitts & Nevis"),
        StripeBillingCountry(countryCode= "LC", displayName= "St. Lucia"),
        StripeBillingCountry(countryCode= "MF", displayName= "St. Martin"),
        StripeBillingCountry(countryCode= "PM", displayName= "St. Pierre & Miquelon"),
        StripeBillingCountry(countryCode= "VC", displayName= "St. Vincent & Grenadines"),
        StripeBillingCountry(countryCode= "SR", displayName= "Suriname"),
        StripeBillingCountry(countryCode= "SJ", displayName= "Svalbard & Jan Mayen"),
        StripeBillingCountry(countryCode= "SE", displayName= "Sweden"),
        StripeBillingCountry(countryCode= "CH", displayName= "Switzerland"),
        StripeBillingCountry(countryCode= "TW", displayName= "Taiwan"),
        StripeBillingCountry(countryCode= "TJ", displayName= "Tajikistan"),
        StripeBillingCountry(countryCode= "TZ", displayName= "Tanzania"),
        StripeBillingCountry(countryCode= "TH", displayName= "Thailand"),
        StripeBillingCountry(countryCode= "TL", displayName= "Timor-Leste"),
        StripeBillingCountry(countryCode= "TG", displayName= "Togo"),
        StripeBillingCountry(countryCode= "TK", displayName= "Tokelau"),
        StripeBillingCountry(countryCode= "TO", displayName= "Tonga"),
        StripeBillingCountry(countryCode= "TT", displayName= "Trinidad & Tobago"),
        StripeBillingCountry(countryCode= "TA", displayName= "Tristan da Cunha"),
        StripeBillingCountry(countryCode= "TN", displayName= "Tunisia"),
        StripeBillingCountry(countryCode= "TR", displayName= "Turkey"),
        StripeBillingCountry(countryCode= "TM", displayName= "Turkmenistan"),
        StripeBillingCountry(countryCode= "TC", displayName= "Turks & Caicos Islands"),
        StripeBillingCountry(countryCode= "TV", displayName= "Tuvalu"),
        StripeBillingCountry(countryCode= "UG", displayName= "Uganda"),
        StripeBillingCountry(countryCode= "UA", displayName= "Ukraine"),
        StripeBillingCountry(countryCode= "AE", displayName= "United Arab Emirates"),
        StripeBillingCountry(countryCode= "GB", displayName= "United Kingdom"),
        StripeBillingCountry(countryCode= "US", displayName= "United States"),
        StripeBillingCountry(countryCode= "UY", displayName= "Uruguay"),
        StripeBillingCountry(countryCode= "UZ", displayName= "Uzbekistan"),
        StripeBillingCountry(countryCode= "VU", displayName= "Vanuatu"),
        StripeBillingCountry(countryCode= "VA", displayName= "Vatican City"),
        StripeBillingCountry(countryCode= "VE", displayName= "Venezuela"),
        StripeBillingCountry(countryCode= "VN", displayName= "Vietnam"),
        StripeBillingCountry(countryCode= "WF", displayName= "Wallis & Futuna"),
        StripeBillingCountry(countryCode= "EH", displayName= "Western Sahara"),
        StripeBillingCountry(countryCode= "YE", displayName= "Yemen"),
        StripeBillingCountry(countryCode= "ZM", displayName= "Zambia"),
        StripeBillingCountry(countryCode= "ZW", displayName= "Zimbabwe")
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
