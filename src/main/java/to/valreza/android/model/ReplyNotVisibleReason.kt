/*
 * Names three reasons a reply is not shown, each carrying a string id.
 */
package to.valreza.android.model

enum class ReplyNotVisibleReason(val id : String) {
    /** 管理者によって非表示にされた */
    HiddenByAdmin("hiddenByAdmin"),
    /** ユーザー自身によって削除された */
    DeletedByUser("deletedByUser"),
    /** 管理者によって削除された */
    DeletedByAdmin("deletedByAdmin");
}
