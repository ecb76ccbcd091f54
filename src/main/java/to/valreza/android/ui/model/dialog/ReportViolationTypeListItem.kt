/*
 * Models the violation choices offered as rows in an option bottom dialog, each with a button
 * title, optional icon and colour, and each mapping to a report violation type; the sealed,
 * parcelable set keeps choices closed and lets items travel through a Bundle.
 */
package to.valreza.android.ui.model.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import to.valreza.android.data.model.ReportViolationType

sealed class ReportViolationTypeListItem : OptionBottomDialogListItem, Parcelable {
    /**
     * Each subclass returns one fixed value, so a picked row converts without checking its
     * subclass.
     */
    abstract fun toReportViolationType(): ReportViolationType

    @Parcelize
    data class Obscene constructor(
        override val buttonTitle: Int,
        override val buttonIcon: Int? = null,
        override val buttonColor: Int? = null,
    ) : ReportViolationTypeListItem() {
        /**
         * An Obscene row always reports as LEWDNESS.
         */
        override fun toReportViolationType(): ReportViolationType {
            return ReportViolationType.LEWDNESS
        }
    }

    @Parcelize
    data class Fake constructor(
        override val buttonTitle: Int,
        override val buttonIcon: Int? = null,
        override val buttonColor: Int? = null,
    ) : ReportViolationTypeListItem() {
        /**
         * A Fake row always reports as IMPOSTURE.
         */
        override fun toReportViolationType(): ReportViolationType {
            return ReportViolationType.IMPOSTURE
        }
    }

    @Parcelize
    data class Hateful constructor(
        override val buttonTitle: Int,
        override val buttonIcon: Int? = null,
        override val buttonColor: Int? = null,
    ) : ReportViolationTypeListItem() {
        /**
         * The result ignores the button fields, so every Hateful instance maps alike.
         */
        override fun toReportViolationType(): ReportViolationType {
            return ReportViolationType.Hateful
        }
    }
}
