/*
 * Holds Android-style integer resource identifiers as named constants, grouped by resource type
 * into nested holder classes, plus attribute-ID arrays and position constants for styleable
 * lookups. Nothing here computes anything; other code reads the fields directly. Each int field is
 * a static final primitive set to a literal, so the Java compiler copies its value into every
 * class that references it, and changing a value here does not reach already-compiled callers
 * until they are rebuilt.
 */
package androidx.media3.exoplayer.hls;

/**
 * Only static nested holders and no instance members, so every constant is reached by qualified
 * name, such as HlsResources.ColorRes.colorAlpha, without creating an instance.
 */
public final class HlsResources {
  /**
   * Attributes resources.
   */
  public static final class AttrRes {
    /**
     * Values here lie between 2130968628 and 2130970090, and several reappear as literals inside
     * the StyleableRes arrays, for example 2130968628 in styleableAttrsD, so changing one here
     * needs a matching manual change there because the arrays do not reference these fields.
     */
    public static final int attrAlpha = 2130968628;
    public static final int attrBravo = 2130969172;
    public static final int attrCharlie = 2130969174;
    /**
     * attrCharlie through attrLima run consecutively from 2130969174 to 2130969183, one above
     * attrBravo's 2130969172 with 2130969173 skipped.
     */
    public static final int attrDelta = 2130969175;
    public static final int attrEcho = 2130969176;
    public static final int attrFoxtrot = 2130969177;
    public static final int attrGolf = 2130969178;
    public static final int attrHotel = 2130969179;
    public static final int attrIndia = 2130969180;
    public static final int attrJuliett = 2130969181;
    public static final int attrKilo = 2130969182;
    public static final int attrLima = 2130969183;
    public static final int attrName = 2130969325;
    public static final int attrMike = 2130969611;
    public static final int attrNovember = 2130969717;
    public static final int attrOscar = 2130969795;
    public static final int attrPapa = 2130970090;
  }

  /**
   * Color resources.
   */
  public static final class ColorRes {
    /**
     * Two consecutive pairs, 2131099675 to 2131099676 and 2131100572 to 2131100573.
     */
    public static final int colorAlpha = 2131099675;
    public static final int colorBravo = 2131099676;
    public static final int colorCharlie = 2131100572;
    public static final int colorDelta = 2131100573;
  }

  /**
   * Dimension resources.
   */
  public static final class DimenRes {
    /**
     * dimenAlpha through dimenGolf run consecutively from 2131165359 to 2131165365, and dimenHotel
     * through dimenVictor form a second run from 2131166028 to 2131166042.
     */
    public static final int dimenAlpha = 2131165359;
    public static final int dimenBravo = 2131165360;
    public static final int dimenCharlie = 2131165361;
    public static final int dimenDelta = 2131165362;
    public static final int dimenEcho = 2131165363;
    public static final int dimenFoxtrot = 2131165364;
    public static final int dimenGolf = 2131165365;
    public static final int dimenHotel = 2131166028;
    public static final int dimenIndia = 2131166029;
    public static final int dimenJuliett = 2131166030;
    public static final int dimenKilo = 2131166031;
    public static final int dimenLima = 2131166032;
    public static final int dimenMike = 2131166033;
    public static final int dimenNovember = 2131166034;
    public static final int dimenOscar = 2131166035;
    public static final int dimenPapa = 2131166036;
    public static final int dimenQuebec = 2131166037;
    public static final int dimenRomeo = 2131166038;
    public static final int dimenSierra = 2131166039;
    public static final int dimenTango = 2131166040;
    public static final int dimenUniform = 2131166041;
    public static final int dimenVictor = 2131166042;
  }

  /**
   * Drawable resources.
   */
  public static final class DrawableRes {
    /**
     * Values climb by one from 2131232109, except that 2131232117 is absent between drawingHotel
     * and drawingJuliett, so an offset added to drawingAlpha stops matching a name from
     * drawingJuliett on.
     */
    public static final int drawingAlpha = 2131232109;
    public static final int drawingBravo = 2131232110;
    public static final int drawingCharlie = 2131232111;
    public static final int drawingDelta = 2131232112;
    public static final int drawingEcho = 2131232113;
    public static final int drawingFoxtrot = 2131232114;
    public static final int drawingGolf = 2131232115;
    public static final int drawingHotel = 2131232116;
    public static final int drawingJuliett = 2131232118;
    public static final int drawingKilo = 2131232119;
    public static final int drawingLima = 2131232120;
    public static final int drawingMike = 2131232121;
  }

  /**
   * ID resources.
   */
  public static final class IdRes {
    /**
     * idAlpha through idGolf run from 2131361843 to 2131361849, directly after idLowZulu's
     * 2131361842; the rest of this group is sparse.
     */
    public static final int idAlpha = 2131361843;
    public static final int idBravo = 2131361844;
    public static final int idCharlie = 2131361845;
    public static final int idDelta = 2131361846;
    public static final int idEcho = 2131361847;
    public static final int idFoxtrot = 2131361848;
    public static final int idGolf = 2131361849;
    public static final int idHotel = 2131361893;
    public static final int idIndia = 2131361908;
    public static final int idJuliett = 2131361929;
    public static final int idKilo = 2131362004;
    public static final int idLima = 2131362012;
    public static final int idMike = 2131362124;
    public static final int idNovember = 2131362281;
    public static final int idOscar = 2131362487;
    public static final int idPapa = 2131362949;
    public static final int idQuebec = 2131363281;
    public static final int idRomeo = 2131363411;
    public static final int idSierra = 2131363422;
    public static final int idTango = 2131363465;
    public static final int idUniform = 2131363512;
    public static final int idVictor = 2131363566;
    public static final int idWhiskey = 2131363567;
    public static final int idXray = 2131363933;
    public static final int idYankee = 2131363968;
    public static final int idZulu = 2131363969;
    /**
     * A base name and its _0 twin hold different values, here 2131361817 and 2131363970, so they
     * are two distinct IDs rather than aliases, and a caller must use the one it means.
     */
    public static final int item_input_method_subtype = 2131361817;
    public static final int item_input_method_subtype_0 = 2131363970;
    /**
     * idLowBravo through idLowZulu form one consecutive run from 2131361818 to 2131361842, right
     * after item_input_method_subtype's 2131361817.
     */
    public static final int idLowBravo = 2131361818;
    public static final int idLowBravo_0 = 2131364442;
    public static final int idLowCharlie = 2131361819;
    public static final int idLowCharlie_0 = 2131364443;
    public static final int idLowDelta = 2131361820;
    public static final int idLowDelta_0 = 2131364884;
    public static final int idLowEcho = 2131361821;
    public static final int idLowEcho_0 = 2131364885;
    public static final int idLowFoxtrot = 2131361822;
    public static final int idLowFoxtrot_0 = 2131364886;
    public static final int idLowGolf = 2131361823;
    public static final int idLowGolf_0 = 2131364887;
    public static final int idLowHotel = 2131361824;
    public static final int idLowHotel_0 = 2131364888;
    public static final int idLowIndia = 2131361825;
    public static final int idLowIndia_0 = 2131364889;
    public static final int idLowJuliett = 2131361826;
    public static final int idLowJuliett_0 = 2131364890;
    public static final int idLowKilo = 2131361827;
    public static final int idLowKilo_0 = 2131364891;
    public static final int idLowLima = 2131361828;
    public static final int idLowLima_0 = 2131364892;
    public static final int idLowMike = 2131361829;
    public static final int idLowMike_0 = 2131364893;
    public static final int idLowNovember = 2131361830;
    public static final int idLowNovember_0 = 2131364894;
    public static final int idLowOscar = 2131361831;
    public static final int idLowOscar_0 = 2131364895;
    public static final int idLowPapa = 2131361832;
    public static final int idLowPapa_0 = 2131364896;
    public static final int idLowQuebec = 2131361833;
    public static final int idLowQuebec_0 = 2131364907;
    public static final int idLowRomeo = 2131361834;
    public static final int idLowRomeo_0 = 2131364908;
    public static final int idLowSierra = 2131361835;
    public static final int idLowSierra_0 = 2131364967;
    public static final int idLowTango = 2131361836;
    public static final int idLowTango_0 = 2131364970;
    public static final int idLowUniform = 2131361837;
    public static final int idLowUniform_0 = 2131365210;
    public static final int idLowVictor = 2131361838;
    /**
     * From here to idLowZulu the base names have no _0 twin, unlike idLowBravo through
     * idLowUniform.
     */
    public static final int idLowWhiskey = 2131361839;
    public static final int idLowXray = 2131361840;
    public static final int idLowYankee = 2131361841;
    public static final int idLowZulu = 2131361842;
  }

  /**
   * Integer resources.
   */
  public static final class IntegerRes {
    /**
     * The only constant in this holder.
     */
    public static final int integerAlpha = 2131427396;
  }

  /**
   * Layout resources.
   */
  public static final class LayoutRes {
    /**
     * Values are unevenly spaced, from 2131558599 to 2131559100.
     */
    public static final int layoutAlpha = 2131558599;
    public static final int layoutBravo = 2131559086;
    public static final int layoutCharlie = 2131559087;
    public static final int layoutDelta = 2131559094;
    public static final int layoutEcho = 2131559095;
    public static final int layoutFoxtrot = 2131559099;
    public static final int layoutGolf = 2131559100;
  }

  /**
   * String resources.
   */
  public static final class StringRes {
    /**
     * stringAlpha through stringIndia run consecutively from 2132017938 to 2132017946;
     * stringJuliett stands apart at 2132019751.
     */
    public static final int stringAlpha = 2132017938;
    public static final int stringBravo = 2132017939;
    public static final int stringCharlie = 2132017940;
    public static final int stringDelta = 2132017941;
    public static final int stringEcho = 2132017942;
    public static final int stringFoxtrot = 2132017943;
    public static final int stringGolf = 2132017944;
    public static final int stringHotel = 2132017945;
    public static final int stringIndia = 2132017946;
    public static final int stringJuliett = 2132019751;
  }

  /**
   * Style resources.
   */
  public static final class StyleRes {
    /**
     * styleAlpha through styleEcho are spread over 2132083279 to 2132083287, and styleFoxtrot and
     * styleGolf form a later consecutive pair.
     */
    public static final int styleAlpha = 2132083279;
    public static final int styleBravo = 2132083280;
    public static final int styleCharlie = 2132083282;
    public static final int styleDelta = 2132083285;
    public static final int styleEcho = 2132083287;
    public static final int styleFoxtrot = 2132083656;
    public static final int styleGolf = 2132083657;
  }

  /**
   * Styleable resources.
   */
  public static final class StyleableRes {
    /**
     * Plain small ints here are positions within arrays, not resource IDs, and several share a
     * value, such as styleableA and styleableL at 8, styleableB and styleableM at 9, and
     * styleableD and styleableQ at 0. Shared values cannot both be case labels in one switch, and
     * comparing a position against them cannot tell a pair apart.
     */
    public static final int styleableA = 8;
    public static final int styleableB = 9;
    public static final int styleableD = 0;
    public static final int styleableE = 1;
    public static final int styleableF = 2;
    public static final int styleableG = 3;
    public static final int styleableH = 4;
    public static final int styleableI = 5;
    public static final int styleableJ = 6;
    public static final int styleableK = 7;
    public static final int styleableL = 8;
    public static final int styleableM = 9;
    public static final int styleableN = 10;
    public static final int styleableO = 11;
    public static final int styleableQ = 0;
    public static final int styleableR = 1;
    /**
     * Every array holds its IDs in ascending order; this one's two entries equal attrNovember and
     * attrOscar. The references are final, but the elements are not, so a write to an element is
     * seen by every reader for the life of the process.
     */
    public static final int[] styleableAttrsA = { 2130969717, 2130969795 };
    /**
     * The last two entries equal attrAlpha and attrName, and the first three are smaller values
     * not defined in this class; valid positions are 0 to 4.
     */
    public static final int[] styleableAttrsD = { 16843173, 16843551, 16844359, 2130968628, 2130969325 };
    /**
     * Seven entries equal to attrCharlie through attrIndia in order, so valid positions are 0 to
     * 6.
     */
    public static final int[] styleableAttrsJ = { 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180 };
    /**
     * Ten entries, the last five equal to attrBravo, attrJuliett, attrKilo, attrLima and attrPapa;
     * valid positions are 0 to 9.
     */
    public static final int[] styleableAttrsR = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969172, 2130969181, 2130969182, 2130969183, 2130970090 };
    /**
     * Twelve entries, none defined in this class, making this the only array where positions 10
     * and 11, the values of styleableN and styleableO, are in range.
     */
    public static final int[] styleableAttrsC = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    /**
     * These positions are not tied to any one array in this code, so check each against the array
     * it is used with. For example, styleableLowQ_android_textSize is 6, which is in range for
     * styleableAttrsJ, styleableAttrsR and styleableAttrsC, but not for the two-entry or
     * five-entry arrays.
     */
    public static final int styleableLowB_attrBravo = 0;
    public static final int styleableLowC_attrCharlie = 1;
    public static final int styleableLowE_android_color = 0;
    public static final int styleableLowF_android_fontFamily = 1;
    public static final int styleableLowG_android_fontWeight = 2;
    public static final int styleableLowH_android_fontVariationSettings = 3;
    public static final int styleableLowI_android_fontStyle = 4;
    /**
     * Numbering restarts at 0 here and climbs to 6 at styleableLowQ_android_textSize.
     */
    public static final int styleableLowK_android_includeFontPadding = 0;
    public static final int styleableLowL_android_inputType = 1;
    public static final int styleableLowM_android_minLines = 2;
    public static final int styleableLowN_android_maxLines = 3;
    public static final int styleableLowO_android_lines = 4;
    public static final int styleableLowP_android_imeOptions = 5;
    public static final int styleableLowQ_android_textSize = 6;
    /**
     * Two entries, so only positions 0 and 1 are valid; its first entry, 16843173, is also the
     * first entry of styleableAttrsD.
     */
    public static final int[] styleableAttrsP = { 16843173, 16844052 };
    /**
     * Positions 0 to 7 follow; 7, the value of styleableZ_android_background, is in range only for
     * styleableAttrsR and styleableAttrsC, since the other arrays have at most seven entries.
     */
    public static final int styleableS_android_paddingStart = 0;
    public static final int styleableT_android_paddingEnd = 1;
    public static final int styleableU_android_layout_marginStart = 2;
    public static final int styleableV_android_layout_marginEnd = 3;
    public static final int styleableW_android_layout_margin = 4;
    public static final int styleableX_android_visibility = 5;
    public static final int styleableY_android_id = 6;
    public static final int styleableZ_android_background = 7;
  }
}
