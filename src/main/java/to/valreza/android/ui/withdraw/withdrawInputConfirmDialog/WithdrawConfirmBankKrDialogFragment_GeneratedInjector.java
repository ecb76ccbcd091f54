/*
 * Declares the single injection entry point that inject() in HiltBottomSheetDialogFragment reaches
 * by casting its component object to this type.
 */
package to.valreza.android.ui.withdraw.withdrawInputConfirmDialog;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = WithdrawConfirmBankKrDialogFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface WithdrawConfirmBankKrDialogFragment_GeneratedInjector {
  void injectFragment(WithdrawConfirmBankKrDialogFragment fragment);
}
