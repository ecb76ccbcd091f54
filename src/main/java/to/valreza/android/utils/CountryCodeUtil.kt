/*
 * Holds a fixed table of countries, each with a numeric calling code, a two-letter region code and
 * an English name, and finds a table entry from a region code. findByRegion scans countryCodes in
 * order for an exact match. detectCountryCode passes each region code that LocaleUtil yields for a
 * Context through findByRegion and returns the first entry found. The table is built once, when
 * the object is first used, and never changes afterwards, so every caller shares the same list and
 * entries. No call order is needed, because nothing here keeps state beyond that shared table.
 */
package to.valreza.android.utils

import android.content.Context
import to.valreza.android.model.PhoneNumbCountryCode

object CountryCodeUtil {
    const val TAG = "CountryCodeUtil"
    /**
     * Region handed to LocaleUtil by detectCountryCode. It has the same upper-case two-letter form
     * as the table's region codes, so on its own it matches the United States entry exactly.
     */
    const val DEFAULT_REGION = "US" // Default to United States

    @JvmField
    val countryCodes = listOf<PhoneNumbCountryCode>(
        PhoneNumbCountryCode(93, "AF", "Afghanistan"),
        PhoneNumbCountryCode(355, "AL", "Albania"),
        PhoneNumbCountryCode(213, "DZ", "Algeria"),
        PhoneNumbCountryCode(376, "AD", "Andorra"),
        PhoneNumbCountryCode(244, "AO", "Angola"),
        PhoneNumbCountryCode(1, "AI", "Anguilla"),
        PhoneNumbCountryCode(1, "AG", "Antigua and Barbuda"),
        PhoneNumbCountryCode(54, "AR", "Argentina"),
        PhoneNumbCountryCode(374, "AM", "Armenia"),
        PhoneNumbCountryCode(297, "AW", "Aruba"),
        PhoneNumbCountryCode(61, "AU", "Australia"),
        PhoneNumbCountryCode(43, "AT", "Austria"),
        PhoneNumbCountryCode(994, "AZ", "Azerbaijan"),
        PhoneNumbCountryCode(1, "BS", "Bahamas"),
        PhoneNumbCountryCode(973, "BH", "Bahrain"),
        PhoneNumbCountryCode(880, "BD", "Bangladesh"),
        PhoneNumbCountryCode(1, "BB", "Barbados"),
        PhoneNumbCountryCode(375, "BY", "Belarus"),
        PhoneNumbCountryCode(32, "BE", "Belgium"),
        PhoneNumbCountryCode(501, "BZ", "Belize"),
        PhoneNumbCountryCode(229, "BJ", "Benin"),
        PhoneNumbCountryCode(1, "BM", "Bermuda"),
        PhoneNumbCountryCode(975, "BT", "Bhutan"),
        PhoneNumbCountryCode(591, "BO", "Bolivia"),
        PhoneNumbCountryCode(387, "BA", "Bosnia and Herzegovina"),
        PhoneNumbCountryCode(267, "BW", "Botswana"),
        PhoneNumbCountryCode(55, "BR", "Brazil"),
        PhoneNumbCountryCode(673, "BN", "Brunei"),
        PhoneNumbCountryCode(359, "BG", "Bulgaria"),
        PhoneNumbCountryCode(226, "BF", "Burkina Faso"),
        PhoneNumbCountryCode(257, "BI", "Burundi"),
        PhoneNumbCountryCode(855, "KH", "Cambodia"),
        PhoneNumbCountryCode(237, "CM", "Cameroon"),
        PhoneNumbCountryCode(1, "CA", "Canada"),
        PhoneNumbCountryCode(238, "CV", "Cape Verde"),
        PhoneNumbCountryCode(1, "KY", "Cayman Islands"),
        PhoneNumbCountryCode(236, "CF", "Central African Republic"),
        PhoneNumbCountryCode(235, "TD", "Chad"),
        PhoneNumbCountryCode(56, "CL", "Chile"),
        PhoneNumbCountryCode(86, "CN", "China"),
        PhoneNumbCountryCode(57, "CO", "Colombia"),
        PhoneNumbCountryCode(269, "KM", "Comoros"),
        PhoneNumbCountryCode(682, "CK", "Cook Islands"),
        PhoneNumbCountryCode(506, "CR", "Costa Rica"),
        PhoneNumbCountryCode(385, "HR", "Croatia"),
        PhoneNumbCountryCode(357, "CY", "Cyprus"),
        PhoneNumbCountryCode(420, "CZ", "Czech Republic"),
        PhoneNumbCountryCode(243, "CD", "Democratic Republic of the Congo"),
        PhoneNumbCountryCode(45, "DK", "Denmark"),
        PhoneNumbCountryCode(253, "DJ", "Djibouti"),
        PhoneNumbCountryCode(1, "DM", "Dominica"),
        PhoneNumbCountryCode(1, "DO", "Dominican Republic"),
        PhoneNumbCountryCode(670, "TL", "Timor-Leste"),
        PhoneNumbCountryCode(593, "EC", "Ecuador"),
        PhoneNumbCountryCode(20, "EG", "Egypt"),
        PhoneNumbCountryCode(503, "SV", "El Salvador"),
        PhoneNumbCountryCode(240, "GQ", "Equatorial Guinea"),
        PhoneNumbCountryCode(372, "EE", "Estonia"),
        PhoneNumbCountryCode(251, "ET", "Ethiopia"),
        PhoneNumbCountryCode(298, "FO", "Faroe Islands"),
        PhoneNumbCountryCode(679, "FJ", "Fiji"),
        PhoneNumbCountryCode(358, "FI", "Finland"),
        PhoneNumbCountryCode(33, "FR", "France"),
        PhoneNumbCountryCode(594, "GF", "French Guiana"),
        PhoneNumbCountryCode(241, "GA", "Gabon"),
        PhoneNumbCountryCode(220, "GM", "Gambia"),
        PhoneNumbCountryCode(995, "GE", "Georgia"),
        PhoneNumbCountryCode(49, "DE", "Germany"),
        PhoneNumbCountryCode(233, "GH", "Ghana"),
        PhoneNumbCountryCode(350, "GI", "Gibraltar"),
        PhoneNumbCountryCode(30, "GR", "Greece"),
        PhoneNumbCountryCode(299, "GL", "Greenland"),
        PhoneNumbCountryCode(1, "GD", "Grenada"),
        PhoneNumbCountryCode(590, "GP", "Guadeloupe"),
        PhoneNumbCountryCode(1, "GU", "Guam"),
        PhoneNumbCountryCode(502, "GT", "Guatemala"),
        PhoneNumbCountryCode(224, "GN", "Guinea"),
        PhoneNumbCountryCode(245, "GW", "Guinea-Bissau"),
        PhoneNumbCountryCode(592, "GY", "Guyana"),
        PhoneNumbCountryCode(509, "HT", "Haiti"),
        PhoneNumbCountryCode(504, "HN", "Honduras"),
        PhoneNumbCountryCode(852, "HK", "Hong Kong"),
        PhoneNumbCountryCode(36, "HU", "Hungary"),
        PhoneNumbCountryCode(354, "IS", "Iceland"),
        PhoneNumbCountryCode(91, "IN", "India"),
        PhoneNumbCountryCode(62, "ID", "Indonesia"),
        PhoneNumbCountryCode(964, "IQ", "Iraq"),
        PhoneNumbCountryCode(353, "IE", "Ireland"),
        PhoneNumbCountryCode(972, "IL", "Israel"),
        PhoneNumbCountryCode(39, "IT", "Italy"),
        PhoneNumbCountryCode(225, "CI", "Ivory Coast"),
        PhoneNumbCountryCode(1, "JM", "Jamaica"),
        PhoneNumbCountryCode(81, "JP", "Japan"),
        PhoneNumbCountryCode(962, "JO", "Jordan"),
        PhoneNumbCountryCode(7, "KZ", "Kazakhstan"),
        PhoneNumbCountryCode(254, "KE", "Kenya"),
        PhoneNumbCountryCode(686, "KI", "Kiribati"),
        PhoneNumbCountryCode(965, "KW", "Kuwait"),
        PhoneNumbCountryCode(996, "KG", "Kyrgyzstan"),
        PhoneNumbCountryCode(856, "LA", "Laos"),
        PhoneNumbCountryCode(371, "LV", "Latvia"),
        PhoneNumbCountryCode(961, "LB", "Lebanon"),
        PhoneNumbCountryCode(266, "LS", "Lesotho"),
        PhoneNumbCountryCode(231, "LR", "Liberia"),
        PhoneNumbCountryCode(218, "LY", "Libya"),
        PhoneNumbCountryCode(423, "LI", "Liechtenstein"),
        PhoneNumbCountryCode(370, "LT", "Lithuania"),
        PhoneNumbCountryCode(352, "LU", "Luxembourg"),
        PhoneNumbCountryCode(853, "MO", "Macau"),
        PhoneNumbCountryCode(389, "MK", "Former Yugoslav Republic of Macedonia"),
        PhoneNumbCountryCode(261, "MG", "Madagascar"),
        PhoneNumbCountryCode(265, "MW", "Malawi"),
        PhoneNumbCountryCode(60, "MY", "Malaysia"),
        PhoneNumbCountryCode(960, "MV", "Maldives"),
        PhoneNumbCountryCode(223, "ML", "Mali"),
        PhoneNumbCountryCode(356, "MT", "Malta"),
        PhoneNumbCountryCode(596, "MQ", "Martinique"),
        PhoneNumbCountryCode(222, "MR", "Mauritania"),
        PhoneNumbCountryCode(230, "MU", "Mauritius"),
        PhoneNumbCountryCode(52, "MX", "Mexico"),
        PhoneNumbCountryCode(373, "MD", "Moldova"),
        PhoneNumbCountryCode(377, "MC", "Monaco"),
        PhoneNumbCountryCode(976, "MN", "Mongolia"),
        PhoneNumbCountryCode(382, "ME", "Montenegro"),
        PhoneNumbCountryCode(1, "MS", "Montserrat"),
        PhoneNumbCountryCode(212, "MA", "Morocco"),
        PhoneNumbCountryCode(258, "MZ", "Mozambique"),
        PhoneNumbCountryCode(95, "MM", "Myanmar"),
        PhoneNumbCountryCode(264, "NA", "Namibia"),
        PhoneNumbCountryCode(977, "NP", "Nepal"),
        PhoneNumbCountryCode(31, "NL", "Netherlands"),
        PhoneNumbCountryCode(687, "NC", "New Caledonia"),
        PhoneNumbCountryCode(64, "NZ", "New Zealand"),
        PhoneNumbCountryCode(505, "NI", "Nicaragua"),
        PhoneNumbCountryCode(227, "NE", "Niger"),
        PhoneNumbCountryCode(234, "NG", "Nigeria"),
        PhoneNumbCountryCode(47, "NO", "Norway"),
        PhoneNumbCountryCode(968, "OM", "Oman"),
        PhoneNumbCountryCode(92, "PK", "Pakistan"),
        PhoneNumbCountryCode(680, "PW", "Palau"),
        PhoneNumbCountryCode(970, "PS", "Palestinian Territories"),
        PhoneNumbCountryCode(507, "PA", "Panama"),
        PhoneNumbCountryCode(675, "PG", "Papua New Guinea"),
        PhoneNumbCountryCode(595, "PY", "Paraguay"),
        PhoneNumbCountryCode(51, "PE", "Peru"),
        PhoneNumbCountryCode(63, "PH", "Philippines"),
        PhoneNumbCountryCode(48, "PL", "Poland"),
        PhoneNumbCountryCode(351, "PT", "Portugal"),
        PhoneNumbCountryCode(1, "PR", "Puerto Rico"),
        PhoneNumbCountryCode(974, "QA", "Qatar"),
        PhoneNumbCountryCode(242, "CG", "Republic of the Congo"),
        PhoneNumbCountryCode(262, "RE", "Reunion Island"),
        PhoneNumbCountryCode(40, "RO", "Romania"),
        PhoneNumbCountryCode(7, "RU", "Russia"),
        PhoneNumbCountryCode(250, "RW", "Rwanda"),
        PhoneNumbCountryCode(1, "KN", "Saint Kitts and Nevis"),
        PhoneNumbCountryCode(1, "LC", "Saint Lucia"),
        PhoneNumbCountryCode(1, "VC", "Saint Vincent and the Grenadines"),
        PhoneNumbCountryCode(685, "WS", "Samoa"),
        PhoneNumbCountryCode(239, "ST", "Sao Tome and Principe"),
        PhoneNumbCountryCode(966, "SA", "Saudi Arabia"),
        PhoneNumbCountryCode(221, "SN", "Senegal"),
        PhoneNumbCountryCode(381, "RS", "Serbia"),
        PhoneNumbCountryCode(248, "SC", "Seychelles"),
        PhoneNumbCountryCode(232, "SL", "Sierra Leone"),
        PhoneNumbCountryCode(65, "SG", "Singapore"),
        PhoneNumbCountryCode(421, "SK", "Slovakia"),
        PhoneNumbCountryCode(386, "SI", "Slovenia"),
        PhoneNumbCountryCode(677, "SB", "Solomon Islands"),
        PhoneNumbCountryCode(252, "SO", "Somalia"),
        PhoneNumbCountryCode(27, "ZA", "South Africa"),
        PhoneNumbCountryCode(82, "KR", "South Korea"),
        PhoneNumbCountryCode(211, "SS", "South Sudan"),
        PhoneNumbCountryCode(34, "ES", "Spain"),
        PhoneNumbCountryCode(94, "LK", "Sri Lanka"),
        PhoneNumbCountryCode(597, "SR", "Suriname"),
        PhoneNumbCountryCode(268, "SZ", "Swaziland"),
        PhoneNumbCountryCode(46, "SE", "Sweden"),
        PhoneNumbCountryCode(41, "CH", "Switzerland"),
        PhoneNumbCountryCode(886, "TW", "Taiwan"),
        PhoneNumbCountryCode(992, "TJ", "Tajikistan"),
        PhoneNumbCountryCode(255, "TZ", "Tanzania"),
        PhoneNumbCountryCode(66, "TH", "Thailand"),
        PhoneNumbCountryCode(228, "TG", "Togo"),
        PhoneNumbCountryCode(676, "TO", "Tonga"),
        PhoneNumbCountryCode(1, "TT", "Trinidad and Tobago"),
        PhoneNumbCountryCode(216, "TN", "Tunisia"),
        PhoneNumbCountryCode(90, "TR", "Turkey"),
        PhoneNumbCountryCode(993, "TM", "Turkmenistan"),
        PhoneNumbCountryCode(1, "TC", "Turks and Caicos Islands"),
        PhoneNumbCountryCode(256, "UG", "Uganda"),
        PhoneNumbCountryCode(380, "UA", "Ukraine"),
        PhoneNumbCountryCode(971, "AE", "United Arab Emirates"),
        PhoneNumbCountryCode(44, "GB", "United Kingdom"),
        PhoneNumbCountryCode(1, "US", "United States"),
        PhoneNumbCountryCode(598, "UY", "Uruguay"),
        PhoneNumbCountryCode(998, "UZ", "Uzbekistan"),
        PhoneNumbCountryCode(678, "VU", "Vanuatu"),
        PhoneNumbCountryCode(58, "VE", "Venezuela"),
        PhoneNumbCountryCode(84, "VN", "Vietnam"),
        PhoneNumbCountryCode(1, "VG", "Virgin Islands, British"),
        PhoneNumbCountryCode(1, "VI", "Virgin Islands, US"),
        PhoneNumbCountryCode(967, "YE", "Yemen"),
        PhoneNumbCountryCode(260, "ZM", "Zambia"),
        PhoneNumbCountryCode(263, "ZW", "Zimbabwe")
    )

    /**
     * Returns the first entry whose region code equals regionCode, or null when none does. The
     * comparison is case-sensitive and does no trimming: "CA" yields the Canada entry (1, "CA"),
     * while "ca" or " CA" yield null. A null argument matches no entry, so it also yields null.
     * Each call walks the whole table until it finds a match.
     */
    fun findByRegion(regionCode: String?): PhoneNumbCountryCode? {
        for(item: PhoneNumbCountryCode in countryCodes) {
            // Kotlin == on strings compares content, not identity, so region codes built at
            // runtime still match the literals in the table.
            if(item.regionCode == regionCode) return item
        }
        // Reached only after every entry has failed to match, which includes a null or empty
        // regionCode.
        return null
    }

    /**
     * Picks the table entry for the device by trying each region code LocaleUtil returns, in the
     * order returned, and stopping at the first one the table knows. For example, with codes
     * ["ZZ", "GB"], "ZZ" is not in the table and is skipped, and the United Kingdom entry (44,
     * "GB") is returned. The return type is non-null. When nothing matches, including when the
     * list is empty, the function throws instead of returning a default, so callers must either
     * catch NullPointerException or be sure a match exists.
     */
    fun detectCountryCode(context: Context): PhoneNumbCountryCode {
        // The order of this list decides which country wins when more than one of its codes is in
        // the table.
        val regionCodeList = LocaleUtil.getRegionCodesForCountry(context, DEFAULT_REGION)
        for(item in regionCodeList) {
            // Each candidate gets the same exact, case-sensitive match as findByRegion, so it must
            // already be an upper-case two-letter string to be found.
            val foundItem = findByRegion(item)
            if (foundItem != null) {
                // Returning early keeps the first match; later candidates are never looked at.
                return foundItem
            }
        }

        // Thrown only when every candidate missed. It carries no message, so the stack trace is
        // the only clue to where the lookup failed.
        throw NullPointerException()
    }
    /**
     * Returns the very list object held in countryCodes, not a copy. Its type is a read-only List,
     * and callers see the table in its declared order.
     */
    fun getCountryCodes(): List<PhoneNumbCountryCode> {
        return this.countryCodes
    }
}
