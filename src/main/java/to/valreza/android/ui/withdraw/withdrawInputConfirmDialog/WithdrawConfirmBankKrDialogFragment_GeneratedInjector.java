/*
 * Declares the single injection entry point that inject() in HiltBottomSheetDialogFragment reaches
 * by casting its component object to this type.
 */
package to.valreza.android.ui.withdraw.withdrawInputConfirmDialog;

@eq.e_2(gq.c_2.class)
@sq.a_2(topLevelClass = WithdrawConfirmBankKrDialogFragment.class)
@uq.e_2
public interface WithdrawConfirmBankKrDialogFragment_GeneratedInjector {
  void injectFragment(WithdrawConfirmBankKrDialogFragment fragment);
}
