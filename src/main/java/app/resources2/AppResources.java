/*
 * Holds fixed int identifiers grouped by kind in nested static classes, and under Styleable both
 * small position constants and int arrays. Nothing is computed: every value is a literal. The
 * groups are linked only in that several Styleable arrays repeat values from AttrIds; styleArrayJ,
 * for example, lists attrC through attrI in order. Under Java rules these static final ints are
 * compile-time constants, so code that uses them carries the value itself and sees a change only
 * once it is built again.
 */
package app.resources2;

public final class AppResources {
	public static final class AnimIds {
		public static final int animA = 2131427396;
	}

	/**
	 * Declared in ascending value order. attrB through attrL are almost contiguous (2130969172,
	 * then 2130969174 to 2130969183). That run is split between styleArrayJ, which takes attrC to
	 * attrI, and styleArrayR, which takes attrB and attrJ to attrL.
	 */
	public static final class AttrIds {
		/**
		 * attrA and attrM are the two values from this group that styleArrayD repeats at its end.
		 */
		public static final int attrA = 2130968628;

		public static final int attrB = 2130969172;

		public static final int attrC = 2130969174;

		public static final int attrD = 2130969175;

		public static final int attrE = 2130969176;

		public static final int attrF = 2130969177;

		public static final int attrG = 2130969178;

		public static final int attrH = 2130969179;

		public static final int attrI = 2130969180;

		public static final int attrJ = 2130969181;

		public static final int attrK = 2130969182;

		public static final int attrL = 2130969183;

		public static final int attrM = 2130969325;

		public static final int attrN = 2130969611;

		/**
		 * attrO and attrP together make up the whole of styleArrayA, in this order.
		 */
		public static final int attrO = 2130969717;

		public static final int attrP = 2130969795;

		/**
		 * attrQ is the last entry of styleArrayR.
		 */
		public static final int attrQ = 2130970090;
	}

	/**
	 * Ascending; after colorA the values come in adjacent pairs: colorB/colorC, colorD/colorE and
	 * colorF/colorG.
	 */
	public static final class ColorIds {
		public static final int colorA = 2131558599;

		public static final int colorB = 2131559086;

		public static final int colorC = 2131559087;

		public static final int colorD = 2131559094;

		public static final int colorE = 2131559095;

		public static final int colorF = 2131559099;

		public static final int colorG = 2131559100;
	}

	public static final class DimenIds {
		public static final int dimenA = 2132019751;
	}

	/**
	 * drawableA/drawableB and drawableC/drawableD are each pairs one apart.
	 */
	public static final class DrawableIds {
		public static final int drawableA = 2131099675;

		public static final int drawableB = 2131099676;

		public static final int drawableC = 2131100572;

		public static final int drawableD = 2131100573;
	}

	/**
	 * Declaration order follows the names, not the values. idLowerA to idLowerZ (2131361817 to
	 * 2131361842) lie below idA (2131361843), ending exactly one below it, and idLowerA0 starts
	 * one above idZ.
	 */
	public static final class IdIds {
		public static final int idA = 2131361843;

		public static final int idB = 2131361844;

		public static final int idC = 2131361845;

		public static final int idD = 2131361846;

		public static final int idE = 2131361847;

		public static final int idF = 2131361848;

		public static final int idG = 2131361849;

		public static final int idH = 2131361893;

		public static final int idI = 2131361908;

		public static final int idJ = 2131361929;

		public static final int idK = 2131362004;

		public static final int idL = 2131362012;

		public static final int idM = 2131362124;

		public static final int idN = 2131362281;

		public static final int idO = 2131362487;

		public static final int idP = 2131362949;

		public static final int idQ = 2131363281;

		public static final int idR = 2131363411;

		public static final int idS = 2131363422;

		public static final int idT = 2131363465;

		public static final int idU = 2131363512;

		public static final int idV = 2131363566;

		public static final int idW = 2131363567;

		public static final int idX = 2131363933;

		public static final int idY = 2131363968;

		public static final int idZ = 2131363969;

		/**
		 * idLowerA is the smallest value in this class, and idLowerA through idLowerZ are
		 * consecutive, one apart.
		 */
		public static final int idLowerA = 2131361817;

		/**
		 * A ...0 constant's value does not follow from its letter partner's value; the ...0 values
		 * climb in name order from 2131363970 up to idLowerU0.
		 */
		public static final int idLowerA0 = 2131363970;

		public static final int idLowerB = 2131361818;

		public static final int idLowerB0 = 2131364442;

		public static final int idLowerC = 2131361819;

		public static final int idLowerC0 = 2131364443;

		public static final int idLowerD = 2131361820;

		public static final int idLowerD0 = 2131364884;

		public static final int idLowerE = 2131361821;

		public static final int idLowerE0 = 2131364885;

		public static final int idLowerF = 2131361822;

		public static final int idLowerF0 = 2131364886;

		public static final int idLowerG = 2131361823;

		public static final int idLowerG0 = 2131364887;

		public static final int idLowerH = 2131361824;

		public static final int idLowerH0 = 2131364888;

		public static final int idLowerI = 2131361825;

		public static final int idLowerI0 = 2131364889;

		public static final int idLowerJ = 2131361826;

		public static final int idLowerJ0 = 2131364890;

		public static final int idLowerK = 2131361827;

		public static final int idLowerK0 = 2131364891;

		public static final int idLowerL = 2131361828;

		public static final int idLowerL0 = 2131364892;

		public static final int idLowerM = 2131361829;

		public static final int idLowerM0 = 2131364893;

		public static final int idLowerN = 2131361830;

		public static final int idLowerN0 = 2131364894;

		public static final int idLowerO = 2131361831;

		public static final int idLowerO0 = 2131364895;

		public static final int idLowerP = 2131361832;

		public static final int idLowerP0 = 2131364896;

		public static final int idLowerQ = 2131361833;

		public static final int idLowerQ0 = 2131364907;

		public static final int idLowerR = 2131361834;

		public static final int idLowerR0 = 2131364908;

		public static final int idLowerS = 2131361835;

		public static final int idLowerS0 = 2131364967;

		public static final int idLowerT = 2131361836;

		public static final int idLowerT0 = 2131364970;

		public static final int idLowerU = 2131361837;

		public static final int idLowerU0 = 2131365210;

		/**
		 * From idLowerV on, no ...0 constant is declared.
		 */
		public static final int idLowerV = 2131361838;

		public static final int idLowerW = 2131361839;

		public static final int idLowerX = 2131361840;

		public static final int idLowerY = 2131361841;

		public static final int idLowerZ = 2131361842;
	}

	/**
	 * Two consecutive runs: layoutA to layoutG (2131165359 to 2131165365) and layoutH to layoutV
	 * (2131166028 to 2131166042).
	 */
	public static final class LayoutIds {
		public static final int layoutA = 2131165359;

		public static final int layoutB = 2131165360;

		public static final int layoutC = 2131165361;

		public static final int layoutD = 2131165362;

		public static final int layoutE = 2131165363;

		public static final int layoutF = 2131165364;

		public static final int layoutG = 2131165365;

		public static final int layoutH = 2131166028;

		public static final int layoutI = 2131166029;

		public static final int layoutJ = 2131166030;

		public static final int layoutK = 2131166031;

		public static final int layoutL = 2131166032;

		public static final int layoutM = 2131166033;

		public static final int layoutN = 2131166034;

		public static final int layoutO = 2131166035;

		public static final int layoutP = 2131166036;

		public static final int layoutQ = 2131166037;

		public static final int layoutR = 2131166038;

		public static final int layoutS = 2131166039;

		public static final int layoutT = 2131166040;

		public static final int layoutU = 2131166041;

		public static final int layoutV = 2131166042;
	}

	/**
	 * Consecutive from stringA at 2131232109, with one step skipped: stringH is 2131232116 and
	 * stringI is 2131232118.
	 */
	public static final class StringIds {
		public static final int stringA = 2131232109;

		public static final int stringB = 2131232110;

		public static final int stringC = 2131232111;

		public static final int stringD = 2131232112;

		public static final int stringE = 2131232113;

		public static final int stringF = 2131232114;

		public static final int stringG = 2131232115;

		public static final int stringH = 2131232116;

		public static final int stringI = 2131232118;

		public static final int stringJ = 2131232119;

		public static final int stringK = 2131232120;

		public static final int stringL = 2131232121;
	}

	/**
	 * Ascending; styleF and styleG are adjacent and far above styleA to styleE.
	 */
	public static final class StyleIds {
		public static final int styleA = 2132083279;

		public static final int styleB = 2132083280;

		public static final int styleC = 2132083282;

		public static final int styleD = 2132083285;

		public static final int styleE = 2132083287;

		public static final int styleF = 2132083656;

		public static final int styleG = 2132083657;
	}

	/**
	 * Runs of position constants restart at 0 (at styleableD, styleableQ, styleableLowerB,
	 * styleableLowerE, styleableLowerK and styleableLowerS). Equal numbers, such as 8 in both
	 * styleableA and styleableL, therefore only mean a slot together with the array they are used
	 * on. A position must be smaller than that array's length.
	 */
	public static final class Styleable {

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

		/**
		 * Positions 10 and 11 fit only styleArrayC, the one array with twelve entries; with any
		 * shorter array they throw ArrayIndexOutOfBoundsException.
		 */
		public static final int styleableN = 10;

		public static final int styleableO = 11;

		public static final int styleableQ = 0;

		public static final int styleableR = 1;

		public static final int styleableLowerB = 0;

		public static final int styleableLowerC = 1;

		public static final int styleableLowerE = 0;

		public static final int styleableLowerF = 1;

		public static final int styleableLowerG = 2;

		public static final int styleableLowerH = 3;

		public static final int styleableLowerI = 4;

		public static final int styleableLowerK = 0;

		public static final int styleableLowerL = 1;

		public static final int styleableLowerM = 2;

		public static final int styleableLowerN = 3;

		public static final int styleableLowerO = 4;

		public static final int styleableLowerP = 5;

		public static final int styleableLowerQ = 6;

		/**
		 * styleableLowerS to styleableLowerZ span 0 to 7, so of the arrays here only styleArrayR
		 * (ten entries) and styleArrayC (twelve) are long enough for all of them.
		 */
		public static final int styleableLowerS = 0;

		public static final int styleableLowerT = 1;

		public static final int styleableLowerU = 2;

		public static final int styleableLowerV = 3;

		public static final int styleableLowerW = 4;

		public static final int styleableLowerX = 5;

		public static final int styleableLowerY = 6;

		public static final int styleableLowerZ = 7;

		/**
		 * Each array is one shared instance; final fixes only the reference, so writing an element
		 * changes it for every reader. All arrays here keep their entries in ascending order.
		 */
		public static final int[] styleArrayA = new int[] { 2130969717, 2130969795 };

		/**
		 * The first three entries match no constant in this class; the last two are attrA and
		 * attrM.
		 */
		public static final int[] styleArrayD = new int[] { 16843173, 16843551, 16844359, 2130968628, 2130969325 };

		/**
		 * Exactly attrC through attrI, so position k reads attrC's value plus k; position 2 gives
		 * 2130969176, which is attrE.
		 */
		public static final int[] styleArrayJ = new int[] { 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
				2130969179, 2130969180 };

		/**
		 * Five entries with no AttrIds match, then attrB, attrJ, attrK, attrL and attrQ; positions
		 * 8 and 9 fit here as well as in styleArrayC.
		 */
		public static final int[] styleArrayR = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969172,
				2130969181, 2130969182, 2130969183, 2130970090 };

		/**
		 * None of its twelve entries appears in AttrIds.
		 */
		public static final int[] styleArrayC = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
				16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

		/**
		 * Its first entry equals the first entry of styleArrayD.
		 */
		public static final int[] styleArrayP = new int[] { 16843173, 16844052 };
	}
}
