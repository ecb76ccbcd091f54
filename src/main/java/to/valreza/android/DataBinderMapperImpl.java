/*
 * Turns layout ids and root-view tags into concrete ViewDataBinding objects for the androidx data
 * binding runtime, and answers the reverse lookups that runtime asks for. A layout id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense number from 1 to 211. getDataBinder
 * then splits that number into blocks of fifty and passes it to one of five switch methods, where
 * each case checks the view's tag before building the binding. getLayoutId maps a tag string back
 * to a layout id through InnerLayoutIdLookup, and convertBrIdToString names Br ids through
 * InnerBrLookup. Every table is static, filled once when its class initializes and only read
 * afterwards.
 */
package to.valreza.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.NavHostFragmentBinding;
import app.databinding.NavHostBinding;
import app.databinding.AlarmListBindingImpl;
import app.databinding.ActivityAppUpdateBinding;
import app.databinding.FragmentAudioRecordBinding;
import app.databinding.ChatRoomBinding;
import app.databinding.DevToolsBinding;
import app.databinding.DmChatRoomAlbumBindingImpl;
import app.databinding.SendGiftBindingImpl;
import app.databinding.ActivityEmailVerificationBindingImpl;
import app.databinding.ActivityExploreCategoryShowMoreBindingImpl;
import app.databinding.LiveStreamBinding;
import app.databinding.LiveCastHostBroadcastBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MembershipActivityBindingImpl;
import app.databinding.NavHostBindingImpl;
import app.databinding.MyRankListBinding;
import app.databinding.ComposeNavHostBinding;
import app.databinding.NavHostComposeBinding;
import app.databinding.PostDetailBindingImpl;
import app.databinding.PostLikeListFragmentBindingImpl;
import app.databinding.ToolbarLoadingBindingImpl;
import app.databinding.ActivityPostMediaSliderBindingImpl;
import app.databinding.NavHostLayoutBinding;
import app.databinding.FanRankBindingImpl;
import app.databinding.ActivityMediaViewerBinding;
import app.databinding.ActivityPurchasedItemBindingImpl;
import app.databinding.RelationshipBindingImpl;
import app.databinding.RouletteActivityBindingImpl;
import app.databinding.SendMediaConfigBinding;
import app.databinding.SettingFragmentBinding;
import app.databinding.ActivityStoreBindingImpl;
import app.databinding.SubscriberListBinding;
import app.databinding.SubscriptionCheckoutBinding;
import app.databinding.SubscriptionListBindingImpl;
import app.databinding.ToolbarNavBinding;
import app.databinding.ActivityVideoCallingBindingImpl;
import app.databinding.WebViewBinding;
import app.databinding.TimeStampBinding;
import app.databinding.ChatItemNoticeDeletedMsgBindingImpl;
import app.databinding.ChatMessageTimestampBinding;
import app.databinding.ComposeHandleBinding;
import app.databinding.AudioButtonsBindingImpl;
import app.databinding.ChannelListFilterBinding;
import app.databinding.DialogFragmentChargeBindingImpl;
import app.databinding.ChargeDialogBinding;
import app.databinding.SubscriptionPlanDialogBinding;
import app.databinding.CreateContentDialogBindingImpl;
import app.databinding.InputFieldDialogBinding;
import app.databinding.CategoryConfigBinding;
import app.databinding.ContentListConfirmBinding;
import app.databinding.LiveCastMembershipConfigBindingImpl;
import app.databinding.LiveFollowDialogBindingImpl;
import app.databinding.LiveGiftHistoryBinding;
import app.databinding.OptionsNoticeBinding;
import app.databinding.LiveNoticeEditorBindingImpl;
import app.databinding.LiveNoticeInputBinding;
import app.databinding.DialogFragmentLiveViewerListBindingImpl;
import app.databinding.ViewerListBinding;
import app.databinding.MembershipDeleteConfirmBindingImpl;
import app.databinding.FragmentMembershipBinding;
import app.databinding.NoScreenshotWarningDialogBindingImpl;
import app.databinding.NoticeChannelSettingBinding;
import app.databinding.DialogContentBinding;
import app.databinding.PostEditorLinkInputDialogBindingImpl;
import app.databinding.ListDialogBinding;
import app.databinding.PriceSettingsBinding;
import app.databinding.PurchaseMethodSelectDialogBindingImpl;
import app.databinding.PrivacyPolicyDialogBinding;
import app.databinding.RewardListDialogBinding;
import app.databinding.FragmentSendGiftBinding;
import app.databinding.ShareInviteLinkDialogBindingImpl;
import app.databinding.VideoChatReportBinding;
import app.databinding.VideoChatResultReportBindingImpl;
import app.databinding.WebViewNoticeDialogBinding;
import app.databinding.WithdrawInputConfirmDialogBindingImpl;
import app.databinding.WithdrawRequestConfirmDialogBinding;
import app.databinding.MediaTypeSelectBinding;
import app.databinding.AccountBlockedBinding;
import app.databinding.AccountDeleteBindingImpl;
import app.databinding.AccountDeleteSurveyBinding;
import app.databinding.AccountInfoEditBindingImpl;
import app.databinding.FragmentEmailUpdateBindingImpl;
import app.databinding.BlockSettingBindingImpl;
import app.databinding.BookmarkManagementHomeBindingImpl;
import app.databinding.ChangePasswordBindingImpl;
import app.databinding.GroupChatRoomListBinding;
import app.databinding.ComposeViewBinding;
import app.databinding.SettingMenuBinding;
import app.databinding.ChatroomNoticeBindingImpl;
import app.databinding.FragmentGetNotifiedBinding;
import app.databinding.DmChatRoomBinding;
import app.databinding.EmailCodeVerificationBinding;
import app.databinding.EmailLoginBindingImpl;
import app.databinding.EmailSignUpBinding;
import app.databinding.EmailSignUpPasswordBinding;
import app.databinding.EmailSignUpVerifyBinding;
import app.databinding.EmailVerificationRequiredBindingImpl;
import app.databinding.EmailVerificationResultBinding;
import app.databinding.ExploreCategoryShowMoreBinding;
import app.databinding.FeedFragmentBinding;
import app.databinding.EmailLoginFragmentBindingImpl;
import app.databinding.FragmentPasswordResetBinding;
import app.databinding.FindPasswordByPhoneNumberVerificationBinding;
import app.databinding.HomeBinding;
import app.databinding.ImproperUsageScreenshotBinding;
import app.databinding.InconvenienceReportBinding;
import app.databinding.PostMediaSliderBinding;
import app.databinding.LiveViewerListBinding;
import app.databinding.LoginBinding;
import app.databinding.FragmentMembershipFreePlanDesignBindingImpl;
import app.databinding.MembershipManagementBinding;
import app.databinding.MembershipPlanAdditionalDataInputBinding;
import app.databinding.MembershipPlanDesignBindingImpl;
import app.databinding.MembershipPlanDetailBinding;
import app.databinding.MyPageCelebBindingImpl;
import app.databinding.MyPageFanBinding;
import app.databinding.FanRankListBindingImpl;
import app.databinding.NoticeChatRoomBindingImpl;
import app.databinding.PaymentMethodForKrUpdateBinding;
import app.databinding.PaymentMethodUpdateBinding;
import app.databinding.UpdateResultBinding;
import app.databinding.PhoneNumbLoginBindingImpl;
import app.databinding.PolicyWebViewBindingImpl;
import app.databinding.FragmentPostDetailBindingImpl;
import app.databinding.PostEditorBindingImpl;
import app.databinding.PostAccessSettingsBinding;
import app.databinding.FragmentPostEditorReservationConfigBindingImpl;
import app.databinding.PostEditorBinding;
import app.databinding.PostLikeListBindingImpl;
import app.databinding.FragmentPostListBinding;
import app.databinding.ToolbarProgressBinding;
import app.databinding.PurchasedItemsHomeBindingImpl;
import app.databinding.PurchasedPayPostListBindingImpl;
import app.databinding.PurchasedProductListBindingImpl;
import app.databinding.FragmentPurchasedRouletteListBindingImpl;
import app.databinding.ToolbarBinding;
import app.databinding.RouletteHistoryBinding;
import app.databinding.RouletteHomeBinding;
import app.databinding.SearchHomeBinding;
import app.databinding.SendMediaConfigHomeBindingImpl;
import app.databinding.SendMediaConfigBindingImpl;
import app.databinding.FollowMessageSettingBinding;
import app.databinding.SettingHomeBindingImpl;
import app.databinding.LogoutAllDevicesBindingImpl;
import app.databinding.SettingProfileFanBindingImpl;
import app.databinding.SecuritySettingBindingImpl;
import app.databinding.VideoChatSettingBinding;
import app.databinding.FragmentVideoChatNoticeSettingBindingImpl;
import app.databinding.SignUpCreatorRecommendedBindingImpl;
import app.databinding.SignUpDataFormBindingImpl;
import app.databinding.SnsShareBindingImpl;
import app.databinding.StoreProductContentsBindingImpl;
import app.databinding.ProductInfoBindingImpl;
import app.databinding.FragmentSubscriberListBinding;
import app.databinding.SubscriptionRecommendedListBinding;
import app.databinding.SwitchToCelebCertificationBindingImpl;
import app.databinding.SwitchToCelebDataFormBindingImpl;
import app.databinding.WatermarkConfigBinding;
import app.databinding.FragmentWithdrawBalanceBindingImpl;
import app.databinding.WithdrawInputBankKrBindingImpl;
import app.databinding.WithdrawPaypalBinding;
import app.databinding.FragmentWithdrawUploadBankPaypalBindingImpl;
import app.databinding.CodeVerificationBinding;
import app.databinding.BookmarkManagementHomeItemBinding;
import app.databinding.ChargeDialogBannerBindingImpl;
import app.databinding.ComposeHostBinding;
import app.databinding.ItemMediaThumbnailBindingImpl;
import app.databinding.ChatAudioGroupBinding;
import app.databinding.ChatMediaMessageBinding;
import app.databinding.ChatContentUploadBinding;
import app.databinding.ItemChatContentMediaGridRemoteBindingImpl;
import app.databinding.ChatAudioContentBinding;
import app.databinding.ItemChatContentBuyMediaBinding;
import app.databinding.VideoCallStateBinding;
import app.databinding.ChatMessageBinding;
import app.databinding.ItemChatLayoutBinding;
import app.databinding.ItemChatAudioMsgBinding;
import app.databinding.ChatItemBuyMediaBindingImpl;
import app.databinding.ItemChatContentOtherLiveCallBindingImpl;
import app.databinding.ChatOtherMediaBindingImpl;
import app.databinding.ItemChatContentVideoChatBinding;
import app.databinding.RootConstraintLayoutBinding;
import app.databinding.DmChatRoomAlbumItemBinding;
import app.databinding.ItemGiftBinding;
import app.databinding.FeedCreatorBirthdayReminderBinding;
import app.databinding.MembershipPlanListItemBinding;
import app.databinding.MembershipPlanItemBinding;
import app.databinding.OptionBottomDialogListItemBindingImpl;
import app.databinding.PostListMembershipPlanListOwnerItemBinding;
import app.databinding.PurchasedPostListItemBinding;
import app.databinding.PurchasedProductItemBinding;
import app.databinding.RouletteRewardItemBinding;
import app.databinding.RouletteDescBindingImpl;
import app.databinding.ItemSearchHomeListExplorePostChunkBinding;
import app.databinding.SearchPostItemBinding;
import app.databinding.SearchHomeListExplorePostItemBinding;
import app.databinding.SearchHomeListExplorePostChunkTripleBinding;
import app.databinding.ItemSearchHomeListUserBinding;
import app.databinding.PostListStoreBinding;
import app.databinding.StoreListItemBindingImpl;
import app.databinding.CallStateItemBinding;
import app.databinding.ChatAudioMsgBinding;
import app.databinding.ChatMediaMsgBinding;
import app.databinding.SectionTitleBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.TitleBottomLineBinding;
import app.databinding.NotificationOnBinding;
import app.databinding.MediaControllerBindingImpl;
import app.databinding.ImageTextBindingImpl;
import app.databinding.GridVisibilityBinding;

/**
 * Every layout needs five pieces kept in step: a LAYOUT_ constant, its INTERNAL_LAYOUT_ID_LOOKUP
 * entry, a case in the switch method whose fifty-id block holds that constant, the tag literal
 * inside that case, and the same literal as a key in InnerLayoutIdLookup. Dropping any one breaks
 * a different path. A missing lookup entry or a missing case makes getDataBinder return null. A
 * mismatched literal throws IllegalArgumentException when the binding is built. A missing tag key
 * makes getLayoutId answer 0. The class has no instance fields, so every instance behaves the
 * same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbering starts at 1, not 0. SparseIntArray.get answers 0 for a key it does not
   * hold, and getDataBinder reads any result of 0 or less as a layout this mapper does not know. A
   * constant of 0 would look exactly like a miss, and its binding could never be built. Trace: the
   * layout id of activity_account_status looks up to 1, and (1 - 1) / 50 = 0, so
   * getDataBinderForIds1To50 handles it.
   */
  public static final int LAYOUT_ACTIVITYACCOUNTSTATUS = 1;

  /**
   * These values also serve as case labels in the switch methods and in the View[] overload, so
   * each must be a distinct compile-time constant. Two layouts given the same number would fall
   * into the same block and the same switch, and that switch would not compile because of the
   * duplicate label. Each number must also fall inside the fifty-id block of the method that holds
   * its case. Otherwise the dispatcher sends it to a switch that has no case for it, and the
   * result is null.
   */
  public static final int LAYOUT_ACTIVITYADDITIONALDATAINPUT = 2;

  public static final int LAYOUT_ACTIVITYALARMLIST = 3;

  public static final int LAYOUT_ACTIVITYAPPUPDATE = 4;

  public static final int LAYOUT_ACTIVITYAUDIORECORD = 5;

  public static final int LAYOUT_ACTIVITYCHATROOM = 6;

  public static final int LAYOUT_ACTIVITYDEVTOOLS = 7;

  public static final int LAYOUT_ACTIVITYDMCHATROOMALBUM = 8;

  public static final int LAYOUT_ACTIVITYDMSENDGIFT = 9;

  public static final int LAYOUT_ACTIVITYEMAILVERIFICATION = 10;

  public static final int LAYOUT_ACTIVITYEXPLORECATEGORYSHOWMORE = 11;

  public static final int LAYOUT_ACTIVITYLIVEAGORA = 12;

  public static final int LAYOUT_ACTIVITYLIVECAST = 13;

  public static final int LAYOUT_ACTIVITYMAIN = 14;

  public static final int LAYOUT_ACTIVITYMEMBERSHIP = 15;

  public static final int LAYOUT_ACTIVITYMEMBERSHIPMANAGEMENT = 16;

  public static final int LAYOUT_ACTIVITYMYRANKLIST = 17;

  public static final int LAYOUT_ACTIVITYPAYMENTMANAGEMENT = 18;

  public static final int LAYOUT_ACTIVITYPOST = 19;

  public static final int LAYOUT_ACTIVITYPOSTDETAIL = 20;

  public static final int LAYOUT_ACTIVITYPOSTLIKELIST = 21;

  public static final int LAYOUT_ACTIVITYPOSTLINKTYPEMEDIAPLAYER = 22;

  public static final int LAYOUT_ACTIVITYPOSTMEDIASLIDER = 23;

  public static final int LAYOUT_ACTIVITYPROFILEFAN = 24;

  public static final int LAYOUT_ACTIVITYPROFILEFANRANK = 25;

  public static final int LAYOUT_ACTIVITYPROFILEIMAGEVIEWPAGER = 26;

  public static final int LAYOUT_ACTIVITYPURCHASEDITEM = 27;

  public static final int LAYOUT_ACTIVITYRELATIONSHIPLIST = 28;

  public static final int LAYOUT_ACTIVITYROULETTE = 29;

  public static final int LAYOUT_ACTIVITYSENDMEDIACONFIG = 30;

  public static final int LAYOUT_ACTIVITYSETTING = 31;

  public static final int LAYOUT_ACTIVITYSTORE = 32;

  public static final int LAYOUT_ACTIVITYSUBSCRIBERLIST = 33;

  public static final int LAYOUT_ACTIVITYSUBSCRIPTIONCHECKOUT = 34;

  public static final int LAYOUT_ACTIVITYSUBSCRIPTIONLIST = 35;

  public static final int LAYOUT_ACTIVITYSWITCHTOCELEB = 36;

  public static final int LAYOUT_ACTIVITYVIDEOCALLING = 37;

  public static final int LAYOUT_ACTIVITYWEBAUTH = 38;

  public static final int LAYOUT_CHATITEMMYDELETEDMSG = 39;

  public static final int LAYOUT_CHATITEMNOTICEDELETEDMSG = 40;

  public static final int LAYOUT_CHATITEMOTHERDELETEDMSG = 41;

  public static final int LAYOUT_COMPOSEFRAMEFILLWIDTH = 42;

  public static final int LAYOUT_DIALOGFRAGMENTAUDIOOPTIONSELECT = 43;

  public static final int LAYOUT_DIALOGFRAGMENTCHANNELLISTFILTERSELECTION = 44;

  public static final int LAYOUT_DIALOGFRAGMENTCHARGE = 45;

  public static final int LAYOUT_DIALOGFRAGMENTCHARGEHALFSCREEN = 46;

  public static final int LAYOUT_DIALOGFRAGMENTCHATNOTICESUBSTARGETPLANSELECTION = 47;

  public static final int LAYOUT_DIALOGFRAGMENTCREATECONTENT = 48;

  public static final int LAYOUT_DIALOGFRAGMENTEDITTEXTCONFIRM = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 0, so it stays with
   * getDataBinderForIds1To50. Its case must live in that method, because the dispatcher never
   * offers id 50 to any other switch.
   */
  public static final int LAYOUT_DIALOGFRAGMENTEXPLORECATEGORYCONFIG = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so getDataBinderForIds51To100 receives it. The
   * dispatcher subtracts one before dividing. Without that step, 50 / 50 would already give 1,
   * every block boundary would move down by one id, and id 50 would reach a switch that has no
   * case for it.
   */
  public static final int LAYOUT_DIALOGFRAGMENTLIVECASTGUIDELINE = 51;

  public static final int LAYOUT_DIALOGFRAGMENTLIVECASTMEMBERSHIPCONFIG = 52;

  public static final int LAYOUT_DIALOGFRAGMENTLIVEFOLLOW = 53;

  public static final int LAYOUT_DIALOGFRAGMENTLIVEGIFTHISTORY = 54;

  public static final int LAYOUT_DIALOGFRAGMENTLIVENOTICE = 55;

  public static final int LAYOUT_DIALOGFRAGMENTLIVENOTICEEDITOR = 56;

  public static final int LAYOUT_DIALOGFRAGMENTLIVENOTICEINPUT = 57;

  public static final int LAYOUT_DIALOGFRAGMENTLIVEVIEWERLIST = 58;

  public static final int LAYOUT_DIALOGFRAGMENTLIVEVIEWERLISTFORHOST = 59;

  public static final int LAYOUT_DIALOGFRAGMENTMEMBERSHIPPLANDELETECONFIRM = 60;

  public static final int LAYOUT_DIALOGFRAGMENTMEMBERSHIPPLANSELECT = 61;

  public static final int LAYOUT_DIALOGFRAGMENTNOSCREENSHOTWARNING = 62;

  public static final int LAYOUT_DIALOGFRAGMENTNOTICECHANNELTARGETOPTION = 63;

  public static final int LAYOUT_DIALOGFRAGMENTOPTIONBOTTOMSHEET = 64;

  public static final int LAYOUT_DIALOGFRAGMENTPOSTEDITORLINKINPUT = 65;

  public static final int LAYOUT_DIALOGFRAGMENTPOSTEDITORPOSTACCESSMEMBERSHIPCONFIG = 66;

  public static final int LAYOUT_DIALOGFRAGMENTPOSTEDITORPOSTACCESSPAIDCONFIG = 67;

  public static final int LAYOUT_DIALOGFRAGMENTPOSTPURCHASEMETHODSELECT = 68;

  public static final int LAYOUT_DIALOGFRAGMENTPRIVACYPOLICY = 69;

  public static final int LAYOUT_DIALOGFRAGMENTROULETTEREWARD = 70;

  public static final int LAYOUT_DIALOGFRAGMENTSENDGIFT = 71;

  public static final int LAYOUT_DIALOGFRAGMENTSHAREINVITELINK = 72;

  public static final int LAYOUT_DIALOGFRAGMENTVIDEOCHATREPORT = 73;

  public static final int LAYOUT_DIALOGFRAGMENTVIDEOCHATRESULTREPORT = 74;

  public static final int LAYOUT_DIALOGFRAGMENTWEBVIEWNOTICE = 75;

  public static final int LAYOUT_DIALOGFRAGMENTWITHDRAWCONFIRMBANKKR = 76;

  public static final int LAYOUT_DIALOGFRAGMENTWITHDRAWREQUESTCONFIRM = 77;

  public static final int LAYOUT_DIALOGFRAGMENTWRITEPOSTMEDIATYPEOPTION = 78;

  public static final int LAYOUT_FRAGMENTACCOUNTBLOCKED = 79;

  public static final int LAYOUT_FRAGMENTACCOUNTDELETE = 80;

  public static final int LAYOUT_FRAGMENTACCOUNTDELETESURVEY = 81;

  public static final int LAYOUT_FRAGMENTACCOUNTINFOEDIT = 82;

  public static final int LAYOUT_FRAGMENTAUTHEMAILUPDATE = 83;

  public static final int LAYOUT_FRAGMENTBLOCKSETTING = 84;

  public static final int LAYOUT_FRAGMENTBOOKMARKMANAGEMENT = 85;

  public static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 86;

  public static final int LAYOUT_FRAGMENTCHATGROUPLIST = 87;

  public static final int LAYOUT_FRAGMENTCHATLIST = 88;

  public static final int LAYOUT_FRAGMENTCHATSETTING = 89;

  public static final int LAYOUT_FRAGMENTCHATROOMNOTICE = 90;

  public static final int LAYOUT_FRAGMENTDIALOGNOTIFICATIONOFFALERT = 91;

  public static final int LAYOUT_FRAGMENTDMCHATROOM = 92;

  public static final int LAYOUT_FRAGMENTEMAILCODEVERIFICATION = 93;

  public static final int LAYOUT_FRAGMENTEMAILLOGIN = 94;

  public static final int LAYOUT_FRAGMENTEMAILSIGNUP = 95;

  public static final int LAYOUT_FRAGMENTEMAILSIGNUPPASSWORD = 96;

  public static final int LAYOUT_FRAGMENTEMAILSIGNUPVERIFY = 97;

  public static final int LAYOUT_FRAGMENTEMAILVERIFICATIONREQUIRED = 98;

  public static final int LAYOUT_FRAGMENTEMAILVERIFICATIONRESULT = 99;

  /**
   * 100 is the final id of the second block: (100 - 1) / 50 = 1, so it is still handled by
   * getDataBinderForIds51To100.
   */
  public static final int LAYOUT_FRAGMENTEXPLORECATEGORYSHOWMORE = 100;

  /**
   * 101 starts the third block: (101 - 1) / 50 = 2, which routes it to
   * getDataBinderForIds101To150.
   */
  public static final int LAYOUT_FRAGMENTFEED = 101;

  public static final int LAYOUT_FRAGMENTFINDPASSWORDBYEMAIL = 102;

  public static final int LAYOUT_FRAGMENTFINDPASSWORDBYPHONENUMBRESET = 103;

  public static final int LAYOUT_FRAGMENTFINDPASSWORDBYPHONENUMBVERIFICATION = 104;

  public static final int LAYOUT_FRAGMENTHOME = 105;

  public static final int LAYOUT_FRAGMENTIMPROPERUSAGESCREENSHOT = 106;

  public static final int LAYOUT_FRAGMENTINCONVENIENCEREPORT = 107;

  public static final int LAYOUT_FRAGMENTITEMPOSTMEDIASLIDER = 108;

  public static final int LAYOUT_FRAGMENTLIVEVIEWERLISTFORHOSTTAB = 109;

  public static final int LAYOUT_FRAGMENTLOGIN = 110;

  public static final int LAYOUT_FRAGMENTMEMBERSHIPFREEPLANDESIGN = 111;

  public static final int LAYOUT_FRAGMENTMEMBERSHIPMANAGEMENTHOME = 112;

  public static final int LAYOUT_FRAGMENTMEMBERSHIPPLANADDITIONALDATAINPUT = 113;

  public static final int LAYOUT_FRAGMENTMEMBERSHIPPLANDESIGN = 114;

  public static final int LAYOUT_FRAGMENTMEMBERSHIPPLANDETAIL = 115;

  public static final int LAYOUT_FRAGMENTMYPAGECELEB = 116;

  public static final int LAYOUT_FRAGMENTMYPAGEFAN = 117;

  public static final int LAYOUT_FRAGMENTMYPAGEFANRANK = 118;

  public static final int LAYOUT_FRAGMENTNOTICECHATROOM = 119;

  public static final int LAYOUT_FRAGMENTPAYMENTMETHODFORKRUPDATE = 120;

  public static final int LAYOUT_FRAGMENTPAYMENTMETHODUPDATE = 121;

  public static final int LAYOUT_FRAGMENTPAYMENTMETHODUPDATERESULT = 122;

  public static final int LAYOUT_FRAGMENTPHONENUMBLOGIN = 123;

  public static final int LAYOUT_FRAGMENTPOLICYWEBVIEW = 124;

  public static final int LAYOUT_FRAGMENTPOSTDETAIL = 125;

  public static final int LAYOUT_FRAGMENTPOSTEDITORHOME = 126;

  public static final int LAYOUT_FRAGMENTPOSTEDITORPOSTACCESSCONFIG = 127;

  public static final int LAYOUT_FRAGMENTPOSTEDITORRESERVATIONCONFIG = 128;

  public static final int LAYOUT_FRAGMENTPOSTEDITORTEXTACCESSCONFIG = 129;

  public static final int LAYOUT_FRAGMENTPOSTLIKELIST = 130;

  public static final int LAYOUT_FRAGMENTPOSTLIST = 131;

  public static final int LAYOUT_FRAGMENTPOSTCODESEARCHWEBVIEW = 132;

  public static final int LAYOUT_FRAGMENTPURCHASEDITEMSHOME = 133;

  public static final int LAYOUT_FRAGMENTPURCHASEDPAYPOSTLIST = 134;

  public static final int LAYOUT_FRAGMENTPURCHASEDPRODUCTLIST = 135;

  public static final int LAYOUT_FRAGMENTPURCHASEDROULETTELIST = 136;

  public static final int LAYOUT_FRAGMENTROULETTECOMMENTS = 137;

  public static final int LAYOUT_FRAGMENTROULETTEHISTORY = 138;

  public static final int LAYOUT_FRAGMENTROULETTEHOME = 139;

  public static final int LAYOUT_FRAGMENTSEARCHHOME = 140;

  public static final int LAYOUT_FRAGMENTSENDMEDIACONFIGHOME = 141;

  public static final int LAYOUT_FRAGMENTSENDMEDIACONFIGOPTIONAL = 142;

  public static final int LAYOUT_FRAGMENTSETTINGFOLLOWMESSAGE = 143;

  public static final int LAYOUT_FRAGMENTSETTINGHOME = 144;

  public static final int LAYOUT_FRAGMENTSETTINGLOGOUTALLDEVICES = 145;

  public static final int LAYOUT_FRAGMENTSETTINGPROFILEFAN = 146;

  public static final int LAYOUT_FRAGMENTSETTINGSECURITY = 147;

  public static final int LAYOUT_FRAGMENTSETTINGVIDEOCHAT = 148;

  public static final int LAYOUT_FRAGMENTSETTINGVIDEOCHATNOTICE = 149;

  /**
   * 150 closes the third block: (150 - 1) / 50 = 2.
   */
  public static final int LAYOUT_FRAGMENTSIGNUPCREATORRECOMMENDED = 150;

  /**
   * 151 starts the fourth block: (151 - 1) / 50 = 3, which routes it to
   * getDataBinderForIds151To200.
   */
  public static final int LAYOUT_FRAGMENTSIGNUPDATAFORM = 151;

  public static final int LAYOUT_FRAGMENTSNSAUTH = 152;

  public static final int LAYOUT_FRAGMENTSTOREPRODUCTCONTENTS = 153;

  public static final int LAYOUT_FRAGMENTSTOREPRODUCTINFO = 154;

  public static final int LAYOUT_FRAGMENTSUBSCRIBERLISTBYPLAN = 155;

  public static final int LAYOUT_FRAGMENTSUBSCRIPTIONRECOMMENDEDLIST = 156;

  public static final int LAYOUT_FRAGMENTSWITCHTOCELEBCERTIFICATION = 157;

  public static final int LAYOUT_FRAGMENTSWITCHTOCELEBDATAFORM = 158;

  public static final int LAYOUT_FRAGMENTWATERMARKCONFIG = 159;

  public static final int LAYOUT_FRAGMENTWITHDRAWBALANCE = 160;

  public static final int LAYOUT_FRAGMENTWITHDRAWINPUTBANKKR = 161;

  public static final int LAYOUT_FRAGMENTWITHDRAWINPUTBANKPAYPAL = 162;

  public static final int LAYOUT_FRAGMENTWITHDRAWUPLOADBANKPAYPAL = 163;

  public static final int LAYOUT_INPUTFIELDVERIFICATIONCODE2 = 164;

  public static final int LAYOUT_ITEMBOOKMARKMANAGEMENTHOMELIST = 165;

  public static final int LAYOUT_ITEMCHARGEDIALOGBANNERSIMAGE = 166;

  public static final int LAYOUT_ITEMCHATCOMPOSE = 167;

  /**
   * 168 is one of only two ids that the View[] overload of getDataBinder also accepts. Its binding
   * class is built from an array of root views. The single-view path wraps its one view in a
   * one-element array to reach the same constructor. (168 - 1) / 50 = 3, so its single-view case
   * sits in getDataBinderForIds151To200.
   */
  public static final int LAYOUT_ITEMCHATCONTENTBUYMEDIACONTENT = 168;

  public static final int LAYOUT_ITEMCHATCONTENTGROUPAUDIO = 169;

  public static final int LAYOUT_ITEMCHATCONTENTGROUPMEDIA = 170;

  public static final int LAYOUT_ITEMCHATCONTENTMEDIAGRIDLOCAL = 171;

  public static final int LAYOUT_ITEMCHATCONTENTMEDIAGRIDREMOTE = 172;

  public static final int LAYOUT_ITEMCHATCONTENTMYAUDIOV2 = 173;

  public static final int LAYOUT_ITEMCHATCONTENTMYBUYMEDIA = 174;

  public static final int LAYOUT_ITEMCHATCONTENTMYLIVECALL = 175;

  public static final int LAYOUT_ITEMCHATCONTENTMYMEDIAV2 = 176;

  public static final int LAYOUT_ITEMCHATCONTENTMYVIDEOCHAT = 177;

  public static final int LAYOUT_ITEMCHATCONTENTOTHERAUDIOV2 = 178;

  public static final int LAYOUT_ITEMCHATCONTENTOTHERBUYMEDIA = 179;

  public static final int LAYOUT_ITEMCHATCONTENTOTHERLIVECALL = 180;

  public static final int LAYOUT_ITEMCHATCONTENTOTHERMEDIAV2 = 181;

  public static final int LAYOUT_ITEMCHATCONTENTOTHERVIDEOCHAT = 182;

  public static final int LAYOUT_ITEMCHATLOADINGPROGRESS = 183;

  public static final int LAYOUT_ITEMDMCHATROOMALBUMVIEWPAGER = 184;

  public static final int LAYOUT_ITEMDMSENDGIFTGIFT = 185;

  public static final int LAYOUT_ITEMFEEDLISTCREATORBIRTHDAYREMINDER = 186;

  public static final int LAYOUT_ITEMMEMBERSHIPPLANLISTFORUSER = 187;

  public static final int LAYOUT_ITEMMEMBERSHIPPLANLISTPAID = 188;

  public static final int LAYOUT_ITEMOPTIONBOTTOMDIALOGLIST = 189;

  public static final int LAYOUT_ITEMPOSTLISTMEMBERSHIPPLANLISTFOROWNER = 190;

  public static final int LAYOUT_ITEMPURCHASEDPAYPOSTLIST = 191;

  public static final int LAYOUT_ITEMPURCHASEDPRODUCTLIST = 192;

  public static final int LAYOUT_ITEMROULETTEREWARDLISTREWARDDESC = 193;

  public static final int LAYOUT_ITEMROULETTEREWARDLISTROULETTEDESC = 194;

  public static final int LAYOUT_ITEMSEARCHHOMELISTEXPLOREPOSTCHUNKDOUBLE = 195;

  public static final int LAYOUT_ITEMSEARCHHOMELISTEXPLOREPOSTCHUNKSINGLE = 196;

  public static final int LAYOUT_ITEMSEARCHHOMELISTEXPLOREPOSTCHUNKTRIPLEA = 197;

  public static final int LAYOUT_ITEMSEARCHHOMELISTEXPLOREPOSTCHUNKTRIPLEB = 198;

  public static final int LAYOUT_ITEMSEARCHHOMELISTUSER = 199;

  /**
   * 200 is the last id of the fourth block: (200 - 1) / 50 = 3.
   */
  public static final int LAYOUT_ITEMSTOREINAUTHENTIC = 200;

  /**
   * 201 starts the fifth block: (201 - 1) / 50 = 4, which routes it to
   * getDataBinderForIds201To211.
   */
  public static final int LAYOUT_ITEMSTORELIST = 201;

  public static final int LAYOUT_ITEMVIDEOCALL = 202;

  public static final int LAYOUT_LAYOUTCHATCONTENTAUDIO = 203;

  public static final int LAYOUT_LAYOUTCHATCONTENTMEDIA = 204;

  public static final int LAYOUT_LAYOUTINACTIVESETTINGROW = 205;

  public static final int LAYOUT_LAYOUTSETTINGCOMPLAINREPORTROW = 206;

  public static final int LAYOUT_LAYOUTSETTINGROW = 207;

  public static final int LAYOUT_LISTITEMNOTIFICATIONGUIDEBANNER = 208;

  public static final int LAYOUT_MEDIACONTROLLER = 209;

  /**
   * 210 is the second id accepted by the View[] overload. Like 168, its binding class takes a
   * View[], and (210 - 1) / 50 = 4 places its single-view case in the last switch method.
   */
  public static final int LAYOUT_MERGECHATITEMVIDEOCHAT = 210;

  /**
   * 211 is the highest id in use and equals the capacity given to both INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup. New ids up to 250 would still compute to group 4, since (250 - 1) /
   * 50 = 4. From 251 onward the group becomes 5, and the dispatcher has branches for groups 0 to 4
   * only.
   */
  public static final int LAYOUT_VIEWGRIDSKELETON = 211;

  /**
   * Keys are the layout ids that callers pass as layoutId; values are the internal LAYOUT_
   * constants. SparseIntArray keeps its keys sorted and finds them by binary search, so the order
   * of the puts below does not matter. With an initial capacity of 211, all current entries fit
   * without the backing arrays growing. A key put twice keeps only its last value.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(211);

  static {
    // This block runs once, when the class is initialized. Initialization finishes before any
    // method of the class can run, so getDataBinder never reads a half-filled table. After this
    // block, nothing in the shown code writes to the table again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_status, LAYOUT_ACTIVITYACCOUNTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_additional_data_input, LAYOUT_ACTIVITYADDITIONALDATAINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_list, LAYOUT_ACTIVITYALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_update, LAYOUT_ACTIVITYAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_record, LAYOUT_ACTIVITYAUDIORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room, LAYOUT_ACTIVITYCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_tools, LAYOUT_ACTIVITYDEVTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dm_chat_room_album, LAYOUT_ACTIVITYDMCHATROOMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dm_send_gift, LAYOUT_ACTIVITYDMSENDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_verification, LAYOUT_ACTIVITYEMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explore_category_show_more, LAYOUT_ACTIVITYEXPLORECATEGORYSHOWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_agora, LAYOUT_ACTIVITYLIVEAGORA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_cast, LAYOUT_ACTIVITYLIVECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_membership, LAYOUT_ACTIVITYMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_membership_management, LAYOUT_ACTIVITYMEMBERSHIPMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_rank_list, LAYOUT_ACTIVITYMYRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_management, LAYOUT_ACTIVITYPAYMENTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post, LAYOUT_ACTIVITYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_detail, LAYOUT_ACTIVITYPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_like_list, LAYOUT_ACTIVITYPOSTLIKELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_link_type_media_player, LAYOUT_ACTIVITYPOSTLINKTYPEMEDIAPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_media_slider, LAYOUT_ACTIVITYPOSTMEDIASLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_fan, LAYOUT_ACTIVITYPROFILEFAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_fan_rank, LAYOUT_ACTIVITYPROFILEFANRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_image_viewpager, LAYOUT_ACTIVITYPROFILEIMAGEVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchased_item, LAYOUT_ACTIVITYPURCHASEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_relationship_list, LAYOUT_ACTIVITYRELATIONSHIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_roulette, LAYOUT_ACTIVITYROULETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_media_config, LAYOUT_ACTIVITYSENDMEDIACONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store, LAYOUT_ACTIVITYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscriber_list, LAYOUT_ACTIVITYSUBSCRIBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_checkout, LAYOUT_ACTIVITYSUBSCRIPTIONCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_list, LAYOUT_ACTIVITYSUBSCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_to_celeb, LAYOUT_ACTIVITYSWITCHTOCELEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_calling, LAYOUT_ACTIVITYVIDEOCALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_auth, LAYOUT_ACTIVITYWEBAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_my_deleted_msg, LAYOUT_CHATITEMMYDELETEDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_notice_deleted_msg, LAYOUT_CHATITEMNOTICEDELETEDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_other_deleted_msg, LAYOUT_CHATITEMOTHERDELETEDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_frame_fill_width, LAYOUT_COMPOSEFRAMEFILLWIDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_audio_option_select, LAYOUT_DIALOGFRAGMENTAUDIOOPTIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_channel_list_filter_selection, LAYOUT_DIALOGFRAGMENTCHANNELLISTFILTERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_charge, LAYOUT_DIALOGFRAGMENTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_charge_half_screen, LAYOUT_DIALOGFRAGMENTCHARGEHALFSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_chat_notice_subs_target_plan_selection, LAYOUT_DIALOGFRAGMENTCHATNOTICESUBSTARGETPLANSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_create_content, LAYOUT_DIALOGFRAGMENTCREATECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_edit_text_confirm, LAYOUT_DIALOGFRAGMENTEDITTEXTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_explore_category_config, LAYOUT_DIALOGFRAGMENTEXPLORECATEGORYCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_live_cast_guideline, LAYOUT_DIALOGFRAGMENTLIVECASTGUIDELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_live_cast_membership_config, LAYOUT_DIALOGFRAGMENTLIVECASTMEMBERSHIPCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_live_follow, LAYOUT_DIALOGFRAGMENTLIVEFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_live_gift_history, LAYOUT_DIALOGFRAGMENTLIVEGIFTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_live_notice, LAYOUT_DIALOGFRAGMENTLIVENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_live_notice_editor, LAYOUT_DIALOGFRAGMENTLIVENOTICEEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_live_notice_input, LAYOUT_DIALOGFRAGMENTLIVENOTICEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_live_viewer_list, LAYOUT_DIALOGFRAGMENTLIVEVIEWERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_live_viewer_list_for_host, LAYOUT_DIALOGFRAGMENTLIVEVIEWERLISTFORHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_membership_plan_delete_confirm, LAYOUT_DIALOGFRAGMENTMEMBERSHIPPLANDELETECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_membership_plan_select, LAYOUT_DIALOGFRAGMENTMEMBERSHIPPLANSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_no_screenshot_warning, LAYOUT_DIALOGFRAGMENTNOSCREENSHOTWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_notice_channel_target_option, LAYOUT_DIALOGFRAGMENTNOTICECHANNELTARGETOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_option_bottom_sheet, LAYOUT_DIALOGFRAGMENTOPTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_post_editor_link_input, LAYOUT_DIALOGFRAGMENTPOSTEDITORLINKINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_post_editor_post_access_membership_config, LAYOUT_DIALOGFRAGMENTPOSTEDITORPOSTACCESSMEMBERSHIPCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_post_editor_post_access_paid_config, LAYOUT_DIALOGFRAGMENTPOSTEDITORPOSTACCESSPAIDCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_post_purchase_method_select, LAYOUT_DIALOGFRAGMENTPOSTPURCHASEMETHODSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_privacy_policy, LAYOUT_DIALOGFRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_roulette_reward, LAYOUT_DIALOGFRAGMENTROULETTEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_send_gift, LAYOUT_DIALOGFRAGMENTSENDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_share_invite_link, LAYOUT_DIALOGFRAGMENTSHAREINVITELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_video_chat_report, LAYOUT_DIALOGFRAGMENTVIDEOCHATREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_video_chat_result_report, LAYOUT_DIALOGFRAGMENTVIDEOCHATRESULTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_web_view_notice, LAYOUT_DIALOGFRAGMENTWEBVIEWNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_withdraw_confirm_bank_kr, LAYOUT_DIALOGFRAGMENTWITHDRAWCONFIRMBANKKR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_withdraw_request_confirm, LAYOUT_DIALOGFRAGMENTWITHDRAWREQUESTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_write_post_media_type_option, LAYOUT_DIALOGFRAGMENTWRITEPOSTMEDIATYPEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_blocked, LAYOUT_FRAGMENTACCOUNTBLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_delete, LAYOUT_FRAGMENTACCOUNTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_delete_survey, LAYOUT_FRAGMENTACCOUNTDELETESURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_info_edit, LAYOUT_FRAGMENTACCOUNTINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_email_update, LAYOUT_FRAGMENTAUTHEMAILUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_block_setting, LAYOUT_FRAGMENTBLOCKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmark_management, LAYOUT_FRAGMENTBOOKMARKMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_group_list, LAYOUT_FRAGMENTCHATGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_setting, LAYOUT_FRAGMENTCHATSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chatroom_notice, LAYOUT_FRAGMENTCHATROOMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_notification_off_alert, LAYOUT_FRAGMENTDIALOGNOTIFICATIONOFFALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dm_chat_room, LAYOUT_FRAGMENTDMCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_code_verification, LAYOUT_FRAGMENTEMAILCODEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_login, LAYOUT_FRAGMENTEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_sign_up, LAYOUT_FRAGMENTEMAILSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_sign_up_password, LAYOUT_FRAGMENTEMAILSIGNUPPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_sign_up_verify, LAYOUT_FRAGMENTEMAILSIGNUPVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_verification_required, LAYOUT_FRAGMENTEMAILVERIFICATIONREQUIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_verification_result, LAYOUT_FRAGMENTEMAILVERIFICATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_category_show_more, LAYOUT_FRAGMENTEXPLORECATEGORYSHOWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_password_by_email, LAYOUT_FRAGMENTFINDPASSWORDBYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_password_by_phone_numb_reset, LAYOUT_FRAGMENTFINDPASSWORDBYPHONENUMBRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_password_by_phone_numb_verification, LAYOUT_FRAGMENTFINDPASSWORDBYPHONENUMBVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_improper_usage_screenshot, LAYOUT_FRAGMENTIMPROPERUSAGESCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inconvenience_report, LAYOUT_FRAGMENTINCONVENIENCEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_post_media_slider, LAYOUT_FRAGMENTITEMPOSTMEDIASLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_viewer_list_for_host_tab, LAYOUT_FRAGMENTLIVEVIEWERLISTFORHOSTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_membership_free_plan_design, LAYOUT_FRAGMENTMEMBERSHIPFREEPLANDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_membership_management_home, LAYOUT_FRAGMENTMEMBERSHIPMANAGEMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_membership_plan_additional_data_input, LAYOUT_FRAGMENTMEMBERSHIPPLANADDITIONALDATAINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_membership_plan_design, LAYOUT_FRAGMENTMEMBERSHIPPLANDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_membership_plan_detail, LAYOUT_FRAGMENTMEMBERSHIPPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_page_celeb, LAYOUT_FRAGMENTMYPAGECELEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_page_fan, LAYOUT_FRAGMENTMYPAGEFAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_page_fan_rank, LAYOUT_FRAGMENTMYPAGEFANRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_chat_room, LAYOUT_FRAGMENTNOTICECHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_method_for_kr_update, LAYOUT_FRAGMENTPAYMENTMETHODFORKRUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_method_update, LAYOUT_FRAGMENTPAYMENTMETHODUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_method_update_result, LAYOUT_FRAGMENTPAYMENTMETHODUPDATERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_numb_login, LAYOUT_FRAGMENTPHONENUMBLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_policy_web_view, LAYOUT_FRAGMENTPOLICYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_detail, LAYOUT_FRAGMENTPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_editor_home, LAYOUT_FRAGMENTPOSTEDITORHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_editor_post_access_config, LAYOUT_FRAGMENTPOSTEDITORPOSTACCESSCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_editor_reservation_config, LAYOUT_FRAGMENTPOSTEDITORRESERVATIONCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_editor_text_access_config, LAYOUT_FRAGMENTPOSTEDITORTEXTACCESSCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_like_list, LAYOUT_FRAGMENTPOSTLIKELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_list, LAYOUT_FRAGMENTPOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_postcode_search_web_view, LAYOUT_FRAGMENTPOSTCODESEARCHWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchased_items_home, LAYOUT_FRAGMENTPURCHASEDITEMSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchased_pay_post_list, LAYOUT_FRAGMENTPURCHASEDPAYPOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchased_product_list, LAYOUT_FRAGMENTPURCHASEDPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchased_roulette_list, LAYOUT_FRAGMENTPURCHASEDROULETTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roulette_comments, LAYOUT_FRAGMENTROULETTECOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roulette_history, LAYOUT_FRAGMENTROULETTEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roulette_home, LAYOUT_FRAGMENTROULETTEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_home, LAYOUT_FRAGMENTSEARCHHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_media_config_home, LAYOUT_FRAGMENTSENDMEDIACONFIGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_media_config_optional, LAYOUT_FRAGMENTSENDMEDIACONFIGOPTIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_follow_message, LAYOUT_FRAGMENTSETTINGFOLLOWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_home, LAYOUT_FRAGMENTSETTINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_logout_all_devices, LAYOUT_FRAGMENTSETTINGLOGOUTALLDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_profile_fan, LAYOUT_FRAGMENTSETTINGPROFILEFAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_security, LAYOUT_FRAGMENTSETTINGSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_video_chat, LAYOUT_FRAGMENTSETTINGVIDEOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_video_chat_notice, LAYOUT_FRAGMENTSETTINGVIDEOCHATNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_creator_recommended, LAYOUT_FRAGMENTSIGNUPCREATORRECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_data_form, LAYOUT_FRAGMENTSIGNUPDATAFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sns_auth, LAYOUT_FRAGMENTSNSAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_product_contents, LAYOUT_FRAGMENTSTOREPRODUCTCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_product_info, LAYOUT_FRAGMENTSTOREPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscriber_list_by_plan, LAYOUT_FRAGMENTSUBSCRIBERLISTBYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_recommended_list, LAYOUT_FRAGMENTSUBSCRIPTIONRECOMMENDEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_switch_to_celeb_certification, LAYOUT_FRAGMENTSWITCHTOCELEBCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_switch_to_celeb_data_form, LAYOUT_FRAGMENTSWITCHTOCELEBDATAFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watermark_config, LAYOUT_FRAGMENTWATERMARKCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_balance, LAYOUT_FRAGMENTWITHDRAWBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_input_bank_kr, LAYOUT_FRAGMENTWITHDRAWINPUTBANKKR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_input_bank_paypal, LAYOUT_FRAGMENTWITHDRAWINPUTBANKPAYPAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_upload_bank_paypal, LAYOUT_FRAGMENTWITHDRAWUPLOADBANKPAYPAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_field_verification_code_2, LAYOUT_INPUTFIELDVERIFICATIONCODE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookmark_management_home_list, LAYOUT_ITEMBOOKMARKMANAGEMENTHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charge_dialog_banners_image, LAYOUT_ITEMCHARGEDIALOGBANNERSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_compose, LAYOUT_ITEMCHATCOMPOSE);
    // This entry is what lets both getDataBinder overloads recognize the layout. The View[]
    // overload switches on the same internal id 168 that this put produces.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_content_buy_media_content, LAYOUT_ITEMCHATCONTENTBUYMEDIACONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_content_group_audio, LAYOUT_ITEMCHATCONTENTGROUPAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_content_group_media, LAYOUT_ITEMCHATCONTENTGROUPMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_content_media_grid_local, LAYOUT_ITEMCHATCONTENTMEDIAGRIDLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_content_media_grid_remote, LAYOUT_ITEMCHATCONTENTMEDIAGRIDREMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_content_my_audio_v2, LAYOUT_ITEMCHATCONTENTMYAUDIOV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_content_my_buy_media, LAYOUT_ITEMCHATCONTENTMYBUYMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_content_my_live_call, LAYOUT_ITEMCHATCONTENTMYLIVECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_content_my_media_v2, LAYOUT_ITEMCHATCONTENTMYMEDIAV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_content_my_video_chat, LAYOUT_ITEMCHATCONTENTMYVIDEOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_content_other_audio_v2, LAYOUT_ITEMCHATCONTENTOTHERAUDIOV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_content_other_buy_media, LAYOUT_ITEMCHATCONTENTOTHERBUYMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_content_other_live_call, LAYOUT_ITEMCHATCONTENTOTHERLIVECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_content_other_media_v2, LAYOUT_ITEMCHATCONTENTOTHERMEDIAV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_content_other_video_chat, LAYOUT_ITEMCHATCONTENTOTHERVIDEOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_loading_progress, LAYOUT_ITEMCHATLOADINGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dm_chat_room_album_viewpager, LAYOUT_ITEMDMCHATROOMALBUMVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dm_send_gift_gift, LAYOUT_ITEMDMSENDGIFTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_list_creator_birthday_reminder, LAYOUT_ITEMFEEDLISTCREATORBIRTHDAYREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_membership_plan_list_for_user, LAYOUT_ITEMMEMBERSHIPPLANLISTFORUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_membership_plan_list_paid, LAYOUT_ITEMMEMBERSHIPPLANLISTPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_bottom_dialog_list, LAYOUT_ITEMOPTIONBOTTOMDIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_list_membership_plan_list_for_owner, LAYOUT_ITEMPOSTLISTMEMBERSHIPPLANLISTFOROWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchased_pay_post_list, LAYOUT_ITEMPURCHASEDPAYPOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchased_product_list, LAYOUT_ITEMPURCHASEDPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_roulette_reward_list_reward_desc, LAYOUT_ITEMROULETTEREWARDLISTREWARDDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_roulette_reward_list_roulette_desc, LAYOUT_ITEMROULETTEREWARDLISTROULETTEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_home_list_explore_post_chunk_double, LAYOUT_ITEMSEARCHHOMELISTEXPLOREPOSTCHUNKDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_home_list_explore_post_chunk_single, LAYOUT_ITEMSEARCHHOMELISTEXPLOREPOSTCHUNKSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_home_list_explore_post_chunk_triple_a, LAYOUT_ITEMSEARCHHOMELISTEXPLOREPOSTCHUNKTRIPLEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_home_list_explore_post_chunk_triple_b, LAYOUT_ITEMSEARCHHOMELISTEXPLOREPOSTCHUNKTRIPLEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_home_list_user, LAYOUT_ITEMSEARCHHOMELISTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_inauthentic, LAYOUT_ITEMSTOREINAUTHENTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_list, LAYOUT_ITEMSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_call, LAYOUT_ITEMVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_content_audio, LAYOUT_LAYOUTCHATCONTENTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_content_media, LAYOUT_LAYOUTCHATCONTENTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_inactive_setting_row, LAYOUT_LAYOUTINACTIVESETTINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_complain_report_row, LAYOUT_LAYOUTSETTINGCOMPLAINREPORTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_row, LAYOUT_LAYOUTSETTINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification_guide_banner, LAYOUT_LISTITEMNOTIFICATIONGUIDEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_controller, LAYOUT_MEDIACONTROLLER);
    // Without this entry, neither overload could reach the multi-root case for id 210, because
    // both translate layoutId through this table before anything else.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merge_chat_item_video_chat, LAYOUT_MERGECHATITEMVIDEOCHAT);
    // This is the 211th put, so the count matches the declared capacity exactly. A layout added
    // after it would push the count past the initial size, and SparseIntArray absorbs that by
    // growing its arrays.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_grid_skeleton, LAYOUT_VIEWGRIDSKELETON);
  }

  /**
   * Builds the binding for a layout with a single root view. It resolves layoutId to an internal
   * id and returns null for unknown ids. For known ids it requires a non-null tag on the view,
   * then forwards the component, the view and the tag to the switch method for the id's fifty-id
   * block. That method either returns a new binding or throws when the tag does not match the
   * layout. The view must be non-null for known layouts, because getTag is called on it
   * unconditionally.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table yields 0 here rather than an exception. That is how layouts
    // outside this mapper are told apart from its own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results are internal ids. Anything else skips straight to the final return
    // null without touching the view, so an unknown layout never reaches the tag check or its
    // exception.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the switch methods, so every comparison uses the same
      // object and the view is not queried again.
      final Object tag = view.getTag();
      // A missing tag is rejected here, before any block is chosen, for every known layout. The
      // switch methods therefore never see null and only have to deal with a tag of the wrong
      // value or type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in groups of 50 per method
      int group = (localizedLayoutId - 1) / 50;
      // Worked values for the block formula: internal id 1 gives 0 / 50 = 0, and id 50 gives 49 /
      // 50 = 0, so both land in group 0. Integer division truncates, and since every id reaching
      // this point is at least 1, the dividend is never negative.
      if (group == 0) {
        return getDataBinderForIds1To50(component, view, localizedLayoutId, tag);
      }
      // Ids 51 through 100 give group 1; for example, internal id 87 gives 86 / 50 = 1.
      if (group == 1) {
        return getDataBinderForIds51To100(component, view, localizedLayoutId, tag);
      }
      // Ids 101 through 150 give group 2; for example, internal id 131 gives 130 / 50 = 2.
      if (group == 2) {
        return getDataBinderForIds101To150(component, view, localizedLayoutId, tag);
      }
      // Ids 151 through 200 give group 3; for example, internal id 168 gives 167 / 50 = 3.
      if (group == 3) {
        return getDataBinderForIds151To200(component, view, localizedLayoutId, tag);
      }
      // By the arithmetic, group 4 covers ids 201 through 250, although only 201 to 211 have
      // cases. Internal id 211 gives 210 / 50 = 4.
      if (group == 4) {
        return getDataBinderForIds201To211(component, view, localizedLayoutId, tag);
      }
    }
    // This return is reached when the layout id is unknown. It is also reached for any positive
    // internal id of 251 or more, whose group of 5 or higher matches none of the branches above.
    return null;
  }

  /**
   * Switch for internal ids 1 to 50. Each case compares the tag against the one literal its layout
   * accepts, then either constructs the binding or throws. The caller has already checked the tag
   * for null. The method is public, so it can also be called directly; an id outside its block
   * then falls through to return null.
   */
  public final ViewDataBinding getDataBinderForIds1To50(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // No case needs a break. Every case body ends in a return or a throw, so control can never
    // fall into the next label.
    switch(internalId) {
      // Trace: getLayoutId, given the tag literal of activity_account_status, returns that
      // layout's id. INTERNAL_LAYOUT_ID_LOOKUP turns it into 1, and the dispatcher picks group 0.
      // When the tag matches, this case returns a NavHostFragmentBinding built on that view.
      case  LAYOUT_ACTIVITYACCOUNTSTATUS: {
        // equals is called on the literal rather than on the tag. A tag of another type, such as
        // an Integer, therefore just compares unequal and ends in the IllegalArgumentException
        // below, not a ClassCastException.
        if ("layout/activity_account_status_0".equals(tag)) {
          return new NavHostFragmentBinding(component, view);
        }
        // The message appends the received tag through string concatenation, so the failure shows
        // what the view actually carried. Throwing here stops a binding from being built over a
        // view whose tag names some other layout.
        throw new IllegalArgumentException("The tag for activity_account_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDITIONALDATAINPUT: {
        if ("layout/activity_additional_data_input_0".equals(tag)) {
          // The container layouts each get their own binding class: NavHostBinding here, and
          // NavHostBindingImpl, NavHostFragmentBinding and the layouts' own BindingImpl classes in
          // other cases. These similar names are separate classes, and
          // each case must keep the class paired with its own layout.
          return new NavHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_additional_data_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALARMLIST: {
        if ("layout/activity_alarm_list_0".equals(tag)) {
          return new AlarmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPUPDATE: {
        if ("layout/activity_app_update_0".equals(tag)) {
          return new ActivityAppUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIORECORD: {
        if ("layout/activity_audio_record_0".equals(tag)) {
          return new FragmentAudioRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATROOM: {
        if ("layout/activity_chat_room_0".equals(tag)) {
          return new ChatRoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVTOOLS: {
        if ("layout/activity_dev_tools_0".equals(tag)) {
          return new DevToolsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dev_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDMCHATROOMALBUM: {
        if ("layout/activity_dm_chat_room_album_0".equals(tag)) {
          return new DmChatRoomAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dm_chat_room_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDMSENDGIFT: {
        if ("layout/activity_dm_send_gift_0".equals(tag)) {
          return new SendGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dm_send_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMAILVERIFICATION: {
        if ("layout/activity_email_verification_0".equals(tag)) {
          return new ActivityEmailVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPLORECATEGORYSHOWMORE: {
        if ("layout/activity_explore_category_show_more_0".equals(tag)) {
          return new ActivityExploreCategoryShowMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_explore_category_show_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEAGORA: {
        if ("layout/activity_live_agora_0".equals(tag)) {
          return new LiveStreamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_agora is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVECAST: {
        if ("layout/activity_live_cast_0".equals(tag)) {
          return new LiveCastHostBroadcastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_cast is invalid. Received: " + tag);
      }
      // activity_main has internal id 14, and (14 - 1) / 50 = 0, so this case answers for it. A
      // view tagged with the activity_main literal yields a MainActivityBinding. A view tagged for
      // any other layout throws here, even if that other layout is known to this mapper.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERSHIP: {
        if ("layout/activity_membership_0".equals(tag)) {
          return new MembershipActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_membership is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERSHIPMANAGEMENT: {
        if ("layout/activity_membership_management_0".equals(tag)) {
          return new NavHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_membership_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYRANKLIST: {
        if ("layout/activity_my_rank_list_0".equals(tag)) {
          return new MyRankListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_rank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTMANAGEMENT: {
        if ("layout/activity_payment_management_0".equals(tag)) {
          return new ComposeNavHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOST: {
        if ("layout/activity_post_0".equals(tag)) {
          return new NavHostComposeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTDETAIL: {
        if ("layout/activity_post_detail_0".equals(tag)) {
          return new PostDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTLIKELIST: {
        if ("layout/activity_post_like_list_0".equals(tag)) {
          return new PostLikeListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_like_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTLINKTYPEMEDIAPLAYER: {
        if ("layout/activity_post_link_type_media_player_0".equals(tag)) {
          return new ToolbarLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_link_type_media_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTMEDIASLIDER: {
        if ("layout/activity_post_media_slider_0".equals(tag)) {
          return new ActivityPostMediaSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_media_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEFAN: {
        if ("layout/activity_profile_fan_0".equals(tag)) {
          return new NavHostLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_fan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEFANRANK: {
        if ("layout/activity_profile_fan_rank_0".equals(tag)) {
          return new FanRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_fan_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEIMAGEVIEWPAGER: {
        if ("layout/activity_profile_image_viewpager_0".equals(tag)) {
          return new ActivityMediaViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_image_viewpager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASEDITEM: {
        if ("layout/activity_purchased_item_0".equals(tag)) {
          return new ActivityPurchasedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchased_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELATIONSHIPLIST: {
        if ("layout/activity_relationship_list_0".equals(tag)) {
          return new RelationshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_relationship_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROULETTE: {
        if ("layout/activity_roulette_0".equals(tag)) {
          return new RouletteActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_roulette is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDMEDIACONFIG: {
        if ("layout/activity_send_media_config_0".equals(tag)) {
          return new SendMediaConfigBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_media_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORE: {
        if ("layout/activity_store_0".equals(tag)) {
          return new ActivityStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIBERLIST: {
        if ("layout/activity_subscriber_list_0".equals(tag)) {
          return new SubscriberListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscriber_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIPTIONCHECKOUT: {
        if ("layout/activity_subscription_checkout_0".equals(tag)) {
          return new SubscriptionCheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIPTIONLIST: {
        if ("layout/activity_subscription_list_0".equals(tag)) {
          return new SubscriptionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSWITCHTOCELEB: {
        if ("layout/activity_switch_to_celeb_0".equals(tag)) {
          return new ToolbarNavBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_switch_to_celeb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCALLING: {
        if ("layout/activity_video_calling_0".equals(tag)) {
          return new ActivityVideoCallingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_calling is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBAUTH: {
        if ("layout/activity_web_auth_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_auth is invalid. Received: " + tag);
      }
      // The deleted-message layouts at ids 39 to 41 each check their own literal and build three
      // different classes: TimeStampBinding, ChatItemNoticeDeletedMsgBindingImpl and ChatMessageTimestampBinding. A
      // view inflated from one of them cannot pass another's case.
      case  LAYOUT_CHATITEMMYDELETEDMSG: {
        if ("layout/chat_item_my_deleted_msg_0".equals(tag)) {
          return new TimeStampBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_my_deleted_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMNOTICEDELETEDMSG: {
        if ("layout/chat_item_notice_deleted_msg_0".equals(tag)) {
          return new ChatItemNoticeDeletedMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_notice_deleted_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMOTHERDELETEDMSG: {
        if ("layout/chat_item_other_deleted_msg_0".equals(tag)) {
          return new ChatMessageTimestampBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_other_deleted_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPOSEFRAMEFILLWIDTH: {
        if ("layout/compose_frame_fill_width_0".equals(tag)) {
          return new ComposeHandleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_frame_fill_width is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTAUDIOOPTIONSELECT: {
        if ("layout/dialog_fragment_audio_option_select_0".equals(tag)) {
          return new AudioButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_audio_option_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCHANNELLISTFILTERSELECTION: {
        if ("layout/dialog_fragment_channel_list_filter_selection_0".equals(tag)) {
          return new ChannelListFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_channel_list_filter_selection is invalid. Received: " + tag);
      }
      // Ids 45 and 46 build DialogFragmentChargeBindingImpl and ChargeDialogBinding, in that order.
      case  LAYOUT_DIALOGFRAGMENTCHARGE: {
        if ("layout/dialog_fragment_charge_0".equals(tag)) {
          return new DialogFragmentChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCHARGEHALFSCREEN: {
        if ("layout/dialog_fragment_charge_half_screen_0".equals(tag)) {
          return new ChargeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_charge_half_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCHATNOTICESUBSTARGETPLANSELECTION: {
        if ("layout/dialog_fragment_chat_notice_subs_target_plan_selection_0".equals(tag)) {
          return new SubscriptionPlanDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_chat_notice_subs_target_plan_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCREATECONTENT: {
        if ("layout/dialog_fragment_create_content_0".equals(tag)) {
          return new CreateContentDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_create_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTEDITTEXTCONFIRM: {
        if ("layout/dialog_fragment_edit_text_confirm_0".equals(tag)) {
          return new InputFieldDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_edit_text_confirm is invalid. Received: " + tag);
      }
      // Id 50 is the last case of this switch. The next id, 51, is handled by
      // getDataBinderForIds51To100 because of the dispatcher's grouping, not by anything in this
      // method.
      case  LAYOUT_DIALOGFRAGMENTEXPLORECATEGORYCONFIG: {
        if ("layout/dialog_fragment_explore_category_config_0".equals(tag)) {
          return new CategoryConfigBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_explore_category_config is invalid. Received: " + tag);
      }
    }
    // Returned only for an id with no case above, for example when this public method is called
    // directly with an id from another block.
    return null;
  }

  /**
   * Switch for internal ids 51 to 100, with the same contract as the first block. The tag is
   * expected to be non-null; a match builds the binding, a mismatch throws, and an id without a
   * case returns null.
   */
  public final ViewDataBinding getDataBinderForIds51To100(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51: (51 - 1) / 50 = 1, which makes it the first id this switch serves.
      case  LAYOUT_DIALOGFRAGMENTLIVECASTGUIDELINE: {
        if ("layout/dialog_fragment_live_cast_guideline_0".equals(tag)) {
          return new ContentListConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_live_cast_guideline is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTLIVECASTMEMBERSHIPCONFIG: {
        if ("layout/dialog_fragment_live_cast_membership_config_0".equals(tag)) {
          return new LiveCastMembershipConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_live_cast_membership_config is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTLIVEFOLLOW: {
        if ("layout/dialog_fragment_live_follow_0".equals(tag)) {
          return new LiveFollowDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_live_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTLIVEGIFTHISTORY: {
        if ("layout/dialog_fragment_live_gift_history_0".equals(tag)) {
          return new LiveGiftHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_live_gift_history is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTLIVENOTICE: {
        if ("layout/dialog_fragment_live_notice_0".equals(tag)) {
          return new OptionsNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_live_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTLIVENOTICEEDITOR: {
        if ("layout/dialog_fragment_live_notice_editor_0".equals(tag)) {
          return new LiveNoticeEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_live_notice_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTLIVENOTICEINPUT: {
        if ("layout/dialog_fragment_live_notice_input_0".equals(tag)) {
          return new LiveNoticeInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_live_notice_input is invalid. Received: " + tag);
      }
      // Id 58 builds DialogFragmentLiveViewerListBindingImpl, while id 109 in the third block builds
      // LiveViewerListBinding, and id 59 right below builds ViewerListBinding. Three viewer-list
      // layouts, three separate classes, each tied to its own tag literal.
      case  LAYOUT_DIALOGFRAGMENTLIVEVIEWERLIST: {
        if ("layout/dialog_fragment_live_viewer_list_0".equals(tag)) {
          return new DialogFragmentLiveViewerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_live_viewer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTLIVEVIEWERLISTFORHOST: {
        if ("layout/dialog_fragment_live_viewer_list_for_host_0".equals(tag)) {
          return new ViewerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_live_viewer_list_for_host is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTMEMBERSHIPPLANDELETECONFIRM: {
        if ("layout/dialog_fragment_membership_plan_delete_confirm_0".equals(tag)) {
          return new MembershipDeleteConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_membership_plan_delete_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTMEMBERSHIPPLANSELECT: {
        if ("layout/dialog_fragment_membership_plan_select_0".equals(tag)) {
          return new FragmentMembershipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_membership_plan_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTNOSCREENSHOTWARNING: {
        if ("layout/dialog_fragment_no_screenshot_warning_0".equals(tag)) {
          return new NoScreenshotWarningDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_no_screenshot_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTNOTICECHANNELTARGETOPTION: {
        if ("layout/dialog_fragment_notice_channel_target_option_0".equals(tag)) {
          return new NoticeChannelSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_notice_channel_target_option is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTOPTIONBOTTOMSHEET: {
        if ("layout/dialog_fragment_option_bottom_sheet_0".equals(tag)) {
          return new DialogContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_option_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTPOSTEDITORLINKINPUT: {
        if ("layout/dialog_fragment_post_editor_link_input_0".equals(tag)) {
          return new PostEditorLinkInputDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_post_editor_link_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTPOSTEDITORPOSTACCESSMEMBERSHIPCONFIG: {
        if ("layout/dialog_fragment_post_editor_post_access_membership_config_0".equals(tag)) {
          return new ListDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_post_editor_post_access_membership_config is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTPOSTEDITORPOSTACCESSPAIDCONFIG: {
        if ("layout/dialog_fragment_post_editor_post_access_paid_config_0".equals(tag)) {
          return new PriceSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_post_editor_post_access_paid_config is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTPOSTPURCHASEMETHODSELECT: {
        if ("layout/dialog_fragment_post_purchase_method_select_0".equals(tag)) {
          return new PurchaseMethodSelectDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_post_purchase_method_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTPRIVACYPOLICY: {
        if ("layout/dialog_fragment_privacy_policy_0".equals(tag)) {
          return new PrivacyPolicyDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTROULETTEREWARD: {
        if ("layout/dialog_fragment_roulette_reward_0".equals(tag)) {
          return new RewardListDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_roulette_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSENDGIFT: {
        if ("layout/dialog_fragment_send_gift_0".equals(tag)) {
          return new FragmentSendGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_send_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSHAREINVITELINK: {
        if ("layout/dialog_fragment_share_invite_link_0".equals(tag)) {
          return new ShareInviteLinkDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_share_invite_link is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTVIDEOCHATREPORT: {
        if ("layout/dialog_fragment_video_chat_report_0".equals(tag)) {
          return new VideoChatReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_video_chat_report is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTVIDEOCHATRESULTREPORT: {
        if ("layout/dialog_fragment_video_chat_result_report_0".equals(tag)) {
          return new VideoChatResultReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_video_chat_result_report is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTWEBVIEWNOTICE: {
        if ("layout/dialog_fragment_web_view_notice_0".equals(tag)) {
          return new WebViewNoticeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_web_view_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTWITHDRAWCONFIRMBANKKR: {
        if ("layout/dialog_fragment_withdraw_confirm_bank_kr_0".equals(tag)) {
          return new WithdrawInputConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_withdraw_confirm_bank_kr is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTWITHDRAWREQUESTCONFIRM: {
        if ("layout/dialog_fragment_withdraw_request_confirm_0".equals(tag)) {
          return new WithdrawRequestConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_withdraw_request_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTWRITEPOSTMEDIATYPEOPTION: {
        if ("layout/dialog_fragment_write_post_media_type_option_0".equals(tag)) {
          return new MediaTypeSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_write_post_media_type_option is invalid. Received: " + tag);
      }
      // From id 79, this block moves on to the fragment_ layouts. They go through exactly the same
      // check as the dialog layouts above, because the grouping depends only on the numeric value.
      case  LAYOUT_FRAGMENTACCOUNTBLOCKED: {
        if ("layout/fragment_account_blocked_0".equals(tag)) {
          return new AccountBlockedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_blocked is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTDELETE: {
        if ("layout/fragment_account_delete_0".equals(tag)) {
          return new AccountDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTDELETESURVEY: {
        if ("layout/fragment_account_delete_survey_0".equals(tag)) {
          return new AccountDeleteSurveyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_delete_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTINFOEDIT: {
        if ("layout/fragment_account_info_edit_0".equals(tag)) {
          return new AccountInfoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_info_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHEMAILUPDATE: {
        if ("layout/fragment_auth_email_update_0".equals(tag)) {
          return new FragmentEmailUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_email_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLOCKSETTING: {
        if ("layout/fragment_block_setting_0".equals(tag)) {
          return new BlockSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_block_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKMARKMANAGEMENT: {
        if ("layout/fragment_bookmark_management_0".equals(tag)) {
          return new BookmarkManagementHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmark_management is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new ChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATGROUPLIST: {
        if ("layout/fragment_chat_group_list_0".equals(tag)) {
          return new GroupChatRoomListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_group_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATLIST: {
        if ("layout/fragment_chat_list_0".equals(tag)) {
          return new ComposeViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
      }
      // Id 89 builds SettingMenuBinding, while id 133 in the next block builds
      // PurchasedItemsHomeBindingImpl. The shared name stem does not make one layout's tag acceptable to the
      // other's case.
      case  LAYOUT_FRAGMENTCHATSETTING: {
        if ("layout/fragment_chat_setting_0".equals(tag)) {
          return new SettingMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATROOMNOTICE: {
        if ("layout/fragment_chatroom_notice_0".equals(tag)) {
          return new ChatroomNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chatroom_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGNOTIFICATIONOFFALERT: {
        if ("layout/fragment_dialog_notification_off_alert_0".equals(tag)) {
          return new FragmentGetNotifiedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_notification_off_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDMCHATROOM: {
        if ("layout/fragment_dm_chat_room_0".equals(tag)) {
          return new DmChatRoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dm_chat_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILCODEVERIFICATION: {
        if ("layout/fragment_email_code_verification_0".equals(tag)) {
          return new EmailCodeVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_code_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILLOGIN: {
        if ("layout/fragment_email_login_0".equals(tag)) {
          return new EmailLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILSIGNUP: {
        if ("layout/fragment_email_sign_up_0".equals(tag)) {
          return new EmailSignUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILSIGNUPPASSWORD: {
        if ("layout/fragment_email_sign_up_password_0".equals(tag)) {
          return new EmailSignUpPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_sign_up_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILSIGNUPVERIFY: {
        if ("layout/fragment_email_sign_up_verify_0".equals(tag)) {
          return new EmailSignUpVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_sign_up_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILVERIFICATIONREQUIRED: {
        if ("layout/fragment_email_verification_required_0".equals(tag)) {
          return new EmailVerificationRequiredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_verification_required is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMAILVERIFICATIONRESULT: {
        if ("layout/fragment_email_verification_result_0".equals(tag)) {
          return new EmailVerificationResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_verification_result is invalid. Received: " + tag);
      }
      // Id 100 is the last case here, since (100 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTEXPLORECATEGORYSHOWMORE: {
        if ("layout/fragment_explore_category_show_more_0".equals(tag)) {
          return new ExploreCategoryShowMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore_category_show_more is invalid. Received: " + tag);
      }
    }
    // Returned only when the id has no case in this switch; every id from 51 to 100 has a case
    // above that returns or throws.
    return null;
  }

  /**
   * Switch for internal ids 101 to 150, with the same tag contract as the other blocks.
   */
  public final ViewDataBinding getDataBinderForIds101To150(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101: (101 - 1) / 50 = 2, the first id of this block. When its literal matches,
      // fragment_feed builds a FeedFragmentBinding.
      case  LAYOUT_FRAGMENTFEED: {
        if ("layout/fragment_feed_0".equals(tag)) {
          return new FeedFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDPASSWORDBYEMAIL: {
        if ("layout/fragment_find_password_by_email_0".equals(tag)) {
          return new EmailLoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_password_by_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDPASSWORDBYPHONENUMBRESET: {
        if ("layout/fragment_find_password_by_phone_numb_reset_0".equals(tag)) {
          return new FragmentPasswordResetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_password_by_phone_numb_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDPASSWORDBYPHONENUMBVERIFICATION: {
        if ("layout/fragment_find_password_by_phone_numb_verification_0".equals(tag)) {
          return new FindPasswordByPhoneNumberVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_password_by_phone_numb_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMPROPERUSAGESCREENSHOT: {
        if ("layout/fragment_improper_usage_screenshot_0".equals(tag)) {
          return new ImproperUsageScreenshotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_improper_usage_screenshot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINCONVENIENCEREPORT: {
        if ("layout/fragment_inconvenience_report_0".equals(tag)) {
          return new InconvenienceReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inconvenience_report is invalid. Received: " + tag);
      }
      // Id 108 builds PostMediaSliderBinding, while id 23 in the first block builds
      // ActivityPostMediaSliderBindingImpl. Which one a caller gets depends only on which layout, and so
      // which tag, the root view carries.
      case  LAYOUT_FRAGMENTITEMPOSTMEDIASLIDER: {
        if ("layout/fragment_item_post_media_slider_0".equals(tag)) {
          return new PostMediaSliderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_post_media_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEVIEWERLISTFORHOSTTAB: {
        if ("layout/fragment_live_viewer_list_for_host_tab_0".equals(tag)) {
          return new LiveViewerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_viewer_list_for_host_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERSHIPFREEPLANDESIGN: {
        if ("layout/fragment_membership_free_plan_design_0".equals(tag)) {
          return new FragmentMembershipFreePlanDesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_membership_free_plan_design is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERSHIPMANAGEMENTHOME: {
        if ("layout/fragment_membership_management_home_0".equals(tag)) {
          return new MembershipManagementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_membership_management_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERSHIPPLANADDITIONALDATAINPUT: {
        if ("layout/fragment_membership_plan_additional_data_input_0".equals(tag)) {
          return new MembershipPlanAdditionalDataInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_membership_plan_additional_data_input is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERSHIPPLANDESIGN: {
        if ("layout/fragment_membership_plan_design_0".equals(tag)) {
          return new MembershipPlanDesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_membership_plan_design is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERSHIPPLANDETAIL: {
        if ("layout/fragment_membership_plan_detail_0".equals(tag)) {
          return new MembershipPlanDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_membership_plan_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPAGECELEB: {
        if ("layout/fragment_my_page_celeb_0".equals(tag)) {
          return new MyPageCelebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_page_celeb is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPAGEFAN: {
        if ("layout/fragment_my_page_fan_0".equals(tag)) {
          return new MyPageFanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_page_fan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPAGEFANRANK: {
        if ("layout/fragment_my_page_fan_rank_0".equals(tag)) {
          return new FanRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_page_fan_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTICECHATROOM: {
        if ("layout/fragment_notice_chat_room_0".equals(tag)) {
          return new NoticeChatRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice_chat_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTMETHODFORKRUPDATE: {
        if ("layout/fragment_payment_method_for_kr_update_0".equals(tag)) {
          return new PaymentMethodForKrUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method_for_kr_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTMETHODUPDATE: {
        if ("layout/fragment_payment_method_update_0".equals(tag)) {
          return new PaymentMethodUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTMETHODUPDATERESULT: {
        if ("layout/fragment_payment_method_update_result_0".equals(tag)) {
          return new UpdateResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method_update_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONENUMBLOGIN: {
        if ("layout/fragment_phone_numb_login_0".equals(tag)) {
          return new PhoneNumbLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_numb_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOLICYWEBVIEW: {
        if ("layout/fragment_policy_web_view_0".equals(tag)) {
          return new PolicyWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_policy_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTDETAIL: {
        if ("layout/fragment_post_detail_0".equals(tag)) {
          return new FragmentPostDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_detail is invalid. Received: " + tag);
      }
      // Ids 126, 128 and 129 build PostEditorBindingImpl, FragmentPostEditorReservationConfigBindingImpl and
      // PostEditorBinding, in that order, and id 127 between them builds
      // PostAccessSettingsBinding. These look-alike names are separate classes, so each case must
      // keep its own.
      case  LAYOUT_FRAGMENTPOSTEDITORHOME: {
        if ("layout/fragment_post_editor_home_0".equals(tag)) {
          return new PostEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_editor_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTEDITORPOSTACCESSCONFIG: {
        if ("layout/fragment_post_editor_post_access_config_0".equals(tag)) {
          return new PostAccessSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_editor_post_access_config is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTEDITORRESERVATIONCONFIG: {
        if ("layout/fragment_post_editor_reservation_config_0".equals(tag)) {
          return new FragmentPostEditorReservationConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_editor_reservation_config is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTEDITORTEXTACCESSCONFIG: {
        if ("layout/fragment_post_editor_text_access_config_0".equals(tag)) {
          return new PostEditorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_editor_text_access_config is invalid. Received: " + tag);
      }
      // Id 130 builds PostLikeListBindingImpl, while id 21 in the first block builds
      // PostLikeListFragmentBindingImpl. A tag from either like-list layout only passes its own
      // case.
      case  LAYOUT_FRAGMENTPOSTLIKELIST: {
        if ("layout/fragment_post_like_list_0".equals(tag)) {
          return new PostLikeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_like_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTLIST: {
        if ("layout/fragment_post_list_0".equals(tag)) {
          return new FragmentPostListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOSTCODESEARCHWEBVIEW: {
        if ("layout/fragment_postcode_search_web_view_0".equals(tag)) {
          return new ToolbarProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_postcode_search_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASEDITEMSHOME: {
        if ("layout/fragment_purchased_items_home_0".equals(tag)) {
          return new PurchasedItemsHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchased_items_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASEDPAYPOSTLIST: {
        if ("layout/fragment_purchased_pay_post_list_0".equals(tag)) {
          return new PurchasedPayPostListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchased_pay_post_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASEDPRODUCTLIST: {
        if ("layout/fragment_purchased_product_list_0".equals(tag)) {
          return new PurchasedProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchased_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASEDROULETTELIST: {
        if ("layout/fragment_purchased_roulette_list_0".equals(tag)) {
          return new FragmentPurchasedRouletteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchased_roulette_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROULETTECOMMENTS: {
        if ("layout/fragment_roulette_comments_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roulette_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROULETTEHISTORY: {
        if ("layout/fragment_roulette_history_0".equals(tag)) {
          return new RouletteHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roulette_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROULETTEHOME: {
        if ("layout/fragment_roulette_home_0".equals(tag)) {
          return new RouletteHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roulette_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHHOME: {
        if ("layout/fragment_search_home_0".equals(tag)) {
          return new SearchHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_home is invalid. Received: " + tag);
      }
      // Ids 141 and 142 build SendMediaConfigHomeBindingImpl and SendMediaConfigBindingImpl. Id 30 in the
      // first block builds plain SendMediaConfigBinding, so three distinct classes share this name
      // stem.
      case  LAYOUT_FRAGMENTSENDMEDIACONFIGHOME: {
        if ("layout/fragment_send_media_config_home_0".equals(tag)) {
          return new SendMediaConfigHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_media_config_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDMEDIACONFIGOPTIONAL: {
        if ("layout/fragment_send_media_config_optional_0".equals(tag)) {
          return new SendMediaConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_media_config_optional is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGFOLLOWMESSAGE: {
        if ("layout/fragment_setting_follow_message_0".equals(tag)) {
          return new FollowMessageSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_follow_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGHOME: {
        if ("layout/fragment_setting_home_0".equals(tag)) {
          return new SettingHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGLOGOUTALLDEVICES: {
        if ("layout/fragment_setting_logout_all_devices_0".equals(tag)) {
          return new LogoutAllDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_logout_all_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGPROFILEFAN: {
        if ("layout/fragment_setting_profile_fan_0".equals(tag)) {
          return new SettingProfileFanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_profile_fan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSECURITY: {
        if ("layout/fragment_setting_security_0".equals(tag)) {
          return new SecuritySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_security is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGVIDEOCHAT: {
        if ("layout/fragment_setting_video_chat_0".equals(tag)) {
          return new VideoChatSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_video_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGVIDEOCHATNOTICE: {
        if ("layout/fragment_setting_video_chat_notice_0".equals(tag)) {
          return new FragmentVideoChatNoticeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_video_chat_notice is invalid. Received: " + tag);
      }
      // Id 150 is the final case of this block: (150 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTSIGNUPCREATORRECOMMENDED: {
        if ("layout/fragment_sign_up_creator_recommended_0".equals(tag)) {
          return new SignUpCreatorRecommendedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_creator_recommended is invalid. Received: " + tag);
      }
    }
    // Returned only for an id without a case here, for example when this method is called directly
    // with an id outside 101 to 150.
    return null;
  }

  /**
   * Switch for internal ids 151 to 200. It also holds the single-view entry for id 168, one of the
   * two layouts whose binding class takes a View[].
   */
  public final ViewDataBinding getDataBinderForIds151To200(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 151: (151 - 1) / 50 = 3, the first id of this block.
      case  LAYOUT_FRAGMENTSIGNUPDATAFORM: {
        if ("layout/fragment_sign_up_data_form_0".equals(tag)) {
          return new SignUpDataFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_data_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSNSAUTH: {
        if ("layout/fragment_sns_auth_0".equals(tag)) {
          return new SnsShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sns_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREPRODUCTCONTENTS: {
        if ("layout/fragment_store_product_contents_0".equals(tag)) {
          return new StoreProductContentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_product_contents is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREPRODUCTINFO: {
        if ("layout/fragment_store_product_info_0".equals(tag)) {
          return new ProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_product_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIBERLISTBYPLAN: {
        if ("layout/fragment_subscriber_list_by_plan_0".equals(tag)) {
          return new FragmentSubscriberListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscriber_list_by_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONRECOMMENDEDLIST: {
        if ("layout/fragment_subscription_recommended_list_0".equals(tag)) {
          return new SubscriptionRecommendedListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_recommended_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSWITCHTOCELEBCERTIFICATION: {
        if ("layout/fragment_switch_to_celeb_certification_0".equals(tag)) {
          return new SwitchToCelebCertificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_switch_to_celeb_certification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSWITCHTOCELEBDATAFORM: {
        if ("layout/fragment_switch_to_celeb_data_form_0".equals(tag)) {
          return new SwitchToCelebDataFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_switch_to_celeb_data_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWATERMARKCONFIG: {
        if ("layout/fragment_watermark_config_0".equals(tag)) {
          return new WatermarkConfigBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watermark_config is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWBALANCE: {
        if ("layout/fragment_withdraw_balance_0".equals(tag)) {
          return new FragmentWithdrawBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWINPUTBANKKR: {
        if ("layout/fragment_withdraw_input_bank_kr_0".equals(tag)) {
          return new WithdrawInputBankKrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_input_bank_kr is invalid. Received: " + tag);
      }
      // Ids 162 and 163 build WithdrawPaypalBinding and FragmentWithdrawUploadBankPaypalBindingImpl. The input and
      // upload layouts are told apart only by their tag literals.
      case  LAYOUT_FRAGMENTWITHDRAWINPUTBANKPAYPAL: {
        if ("layout/fragment_withdraw_input_bank_paypal_0".equals(tag)) {
          return new WithdrawPaypalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_input_bank_paypal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHDRAWUPLOADBANKPAYPAL: {
        if ("layout/fragment_withdraw_upload_bank_paypal_0".equals(tag)) {
          return new FragmentWithdrawUploadBankPaypalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_upload_bank_paypal is invalid. Received: " + tag);
      }
      case  LAYOUT_INPUTFIELDVERIFICATIONCODE2: {
        if ("layout/input_field_verification_code_2_0".equals(tag)) {
          return new CodeVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for input_field_verification_code_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKMARKMANAGEMENTHOMELIST: {
        if ("layout/item_bookmark_management_home_list_0".equals(tag)) {
          return new BookmarkManagementHomeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bookmark_management_home_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGEDIALOGBANNERSIMAGE: {
        if ("layout/item_charge_dialog_banners_image_0".equals(tag)) {
          return new ChargeDialogBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charge_dialog_banners_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCOMPOSE: {
        if ("layout/item_chat_compose_0".equals(tag)) {
          return new ComposeHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_compose is invalid. Received: " + tag);
      }
      // Id 168 wraps the lone root view in a one-element array, because
      // ItemMediaThumbnailBindingImpl is constructed from a View[]. The View[] overload of
      // getDataBinder reaches the same constructor with the caller's own array, which may hold
      // more than one root.
      case  LAYOUT_ITEMCHATCONTENTBUYMEDIACONTENT: {
        if ("layout/item_chat_content_buy_media_content_0".equals(tag)) {
          return new ItemMediaThumbnailBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_chat_content_buy_media_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCONTENTGROUPAUDIO: {
        if ("layout/item_chat_content_group_audio_0".equals(tag)) {
          return new ChatAudioGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_content_group_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCONTENTGROUPMEDIA: {
        if ("layout/item_chat_content_group_media_0".equals(tag)) {
          return new ChatMediaMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_content_group_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCONTENTMEDIAGRIDLOCAL: {
        if ("layout/item_chat_content_media_grid_local_0".equals(tag)) {
          return new ChatContentUploadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_content_media_grid_local is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCONTENTMEDIAGRIDREMOTE: {
        if ("layout/item_chat_content_media_grid_remote_0".equals(tag)) {
          return new ItemChatContentMediaGridRemoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_content_media_grid_remote is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCONTENTMYAUDIOV2: {
        if ("layout/item_chat_content_my_audio_v2_0".equals(tag)) {
          return new ChatAudioContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_content_my_audio_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCONTENTMYBUYMEDIA: {
        if ("layout/item_chat_content_my_buy_media_0".equals(tag)) {
          return new ItemChatContentBuyMediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_content_my_buy_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCONTENTMYLIVECALL: {
        if ("layout/item_chat_content_my_live_call_0".equals(tag)) {
          return new VideoCallStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_content_my_live_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCONTENTMYMEDIAV2: {
        if ("layout/item_chat_content_my_media_v2_0".equals(tag)) {
          return new ChatMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_content_my_media_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCONTENTMYVIDEOCHAT: {
        if ("layout/item_chat_content_my_video_chat_0".equals(tag)) {
          return new ItemChatLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_content_my_video_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCONTENTOTHERAUDIOV2: {
        if ("layout/item_chat_content_other_audio_v2_0".equals(tag)) {
          return new ItemChatAudioMsgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_content_other_audio_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCONTENTOTHERBUYMEDIA: {
        if ("layout/item_chat_content_other_buy_media_0".equals(tag)) {
          return new ChatItemBuyMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_content_other_buy_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCONTENTOTHERLIVECALL: {
        if ("layout/item_chat_content_other_live_call_0".equals(tag)) {
          return new ItemChatContentOtherLiveCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_content_other_live_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCONTENTOTHERMEDIAV2: {
        if ("layout/item_chat_content_other_media_v2_0".equals(tag)) {
          return new ChatOtherMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_content_other_media_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCONTENTOTHERVIDEOCHAT: {
        if ("layout/item_chat_content_other_video_chat_0".equals(tag)) {
          return new ItemChatContentVideoChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_content_other_video_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATLOADINGPROGRESS: {
        if ("layout/item_chat_loading_progress_0".equals(tag)) {
          return new RootConstraintLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_loading_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDMCHATROOMALBUMVIEWPAGER: {
        if ("layout/item_dm_chat_room_album_viewpager_0".equals(tag)) {
          return new DmChatRoomAlbumItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dm_chat_room_album_viewpager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDMSENDGIFTGIFT: {
        if ("layout/item_dm_send_gift_gift_0".equals(tag)) {
          return new ItemGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dm_send_gift_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDLISTCREATORBIRTHDAYREMINDER: {
        if ("layout/item_feed_list_creator_birthday_reminder_0".equals(tag)) {
          return new FeedCreatorBirthdayReminderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_list_creator_birthday_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERSHIPPLANLISTFORUSER: {
        if ("layout/item_membership_plan_list_for_user_0".equals(tag)) {
          return new MembershipPlanListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_membership_plan_list_for_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERSHIPPLANLISTPAID: {
        if ("layout/item_membership_plan_list_paid_0".equals(tag)) {
          return new MembershipPlanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_membership_plan_list_paid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONBOTTOMDIALOGLIST: {
        if ("layout/item_option_bottom_dialog_list_0".equals(tag)) {
          return new OptionBottomDialogListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_bottom_dialog_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTLISTMEMBERSHIPPLANLISTFOROWNER: {
        if ("layout/item_post_list_membership_plan_list_for_owner_0".equals(tag)) {
          return new PostListMembershipPlanListOwnerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_list_membership_plan_list_for_owner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPURCHASEDPAYPOSTLIST: {
        if ("layout/item_purchased_pay_post_list_0".equals(tag)) {
          return new PurchasedPostListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchased_pay_post_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPURCHASEDPRODUCTLIST: {
        if ("layout/item_purchased_product_list_0".equals(tag)) {
          return new PurchasedProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchased_product_list is invalid. Received: " + tag);
      }
      // Ids 193 and 194 build RouletteRewardItemBinding and RouletteDescBindingImpl, pairing
      // the reward-desc layout with RouletteRewardItemBinding.
      case  LAYOUT_ITEMROULETTEREWARDLISTREWARDDESC: {
        if ("layout/item_roulette_reward_list_reward_desc_0".equals(tag)) {
          return new RouletteRewardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_roulette_reward_list_reward_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROULETTEREWARDLISTROULETTEDESC: {
        if ("layout/item_roulette_reward_list_roulette_desc_0".equals(tag)) {
          return new RouletteDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_roulette_reward_list_roulette_desc is invalid. Received: " + tag);
      }
      // The four explore-chunk layouts at ids 195 to 198 build four different classes. The single,
      // double and two triple variants each need their own tag, and a view from one variant throws
      // in another's case.
      case  LAYOUT_ITEMSEARCHHOMELISTEXPLOREPOSTCHUNKDOUBLE: {
        if ("layout/item_search_home_list_explore_post_chunk_double_0".equals(tag)) {
          return new ItemSearchHomeListExplorePostChunkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_home_list_explore_post_chunk_double is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOMELISTEXPLOREPOSTCHUNKSINGLE: {
        if ("layout/item_search_home_list_explore_post_chunk_single_0".equals(tag)) {
          return new SearchPostItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_home_list_explore_post_chunk_single is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOMELISTEXPLOREPOSTCHUNKTRIPLEA: {
        if ("layout/item_search_home_list_explore_post_chunk_triple_a_0".equals(tag)) {
          return new SearchHomeListExplorePostItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_home_list_explore_post_chunk_triple_a is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOMELISTEXPLOREPOSTCHUNKTRIPLEB: {
        if ("layout/item_search_home_list_explore_post_chunk_triple_b_0".equals(tag)) {
          return new SearchHomeListExplorePostChunkTripleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_home_list_explore_post_chunk_triple_b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHOMELISTUSER: {
        if ("layout/item_search_home_list_user_0".equals(tag)) {
          return new ItemSearchHomeListUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_home_list_user is invalid. Received: " + tag);
      }
      // Id 200 is the last case of this block: (200 - 1) / 50 = 3.
      case  LAYOUT_ITEMSTOREINAUTHENTIC: {
        if ("layout/item_store_inauthentic_0".equals(tag)) {
          return new PostListStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_inauthentic is invalid. Received: " + tag);
      }
    }
    // Returned only for an id without a case here; every id from 151 to 200 has one above.
    return null;
  }

  /**
   * Switch for internal ids 201 to 211. The dispatcher's arithmetic would also route ids 212 to
   * 250 here, so a new layout numbered in that range needs its case added to this method rather
   * than to a new one.
   */
  public final ViewDataBinding getDataBinderForIds201To211(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 201: (201 - 1) / 50 = 4, the first id of the last block.
      case  LAYOUT_ITEMSTORELIST: {
        if ("layout/item_store_list_0".equals(tag)) {
          return new StoreListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOCALL: {
        if ("layout/item_video_call_0".equals(tag)) {
          return new CallStateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_call is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATCONTENTAUDIO: {
        if ("layout/layout_chat_content_audio_0".equals(tag)) {
          return new ChatAudioMsgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_content_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATCONTENTMEDIA: {
        if ("layout/layout_chat_content_media_0".equals(tag)) {
          return new ChatMediaMsgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_content_media is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINACTIVESETTINGROW: {
        if ("layout/layout_inactive_setting_row_0".equals(tag)) {
          return new SectionTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_inactive_setting_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGCOMPLAINREPORTROW: {
        if ("layout/layout_setting_complain_report_row_0".equals(tag)) {
          return new CheckableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_complain_report_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGROW: {
        if ("layout/layout_setting_row_0".equals(tag)) {
          return new TitleBottomLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNOTIFICATIONGUIDEBANNER: {
        if ("layout/list_item_notification_guide_banner_0".equals(tag)) {
          return new NotificationOnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification_guide_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIACONTROLLER: {
        if ("layout/media_controller_0".equals(tag)) {
          return new MediaControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_controller is invalid. Received: " + tag);
      }
      // Id 210 mirrors id 168. ImageTextBindingImpl is built from a View[], so the single root
      // view is wrapped in a one-element array to reach that constructor.
      case  LAYOUT_MERGECHATITEMVIDEOCHAT: {
        if ("layout/merge_chat_item_video_chat_0".equals(tag)) {
          return new ImageTextBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for merge_chat_item_video_chat is invalid. Received: " + tag);
      }
      // Id 211 is the highest internal id in use: (211 - 1) / 50 = 4.
      case  LAYOUT_VIEWGRIDSKELETON: {
        if ("layout/view_grid_skeleton_0".equals(tag)) {
          return new GridVisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_grid_skeleton is invalid. Received: " + tag);
      }
    }
    // Returned only for an id with no case in this switch, such as an id from an earlier block
    // passed in directly.
    return null;
  }

  /**
   * Builds the binding for a layout inflated as several root views. Only internal ids 168 and 210
   * have cases. Every other layout known to this mapper falls out of the switch and gets null
   * here, even though the single-view overload would handle it. The tag of the first view alone
   * decides whether the binding is built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Same translation as in the single-view overload. An unknown layoutId gives 0 and goes
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null or empty array returns null before any tag is read, so index 0 below is always
      // valid. This check runs only for known layouts, after the id lookup.
      if(views == null || views.length == 0) {
        return null;
      }
      // Only the first root's tag is consulted; the other views in the array go to the binding
      // unchecked. views[0] itself must not be null, because getTag is called on it directly.
      final Object tag = views[0].getTag();
      // As in the single-view path, a missing tag is an error rather than a miss. It is raised
      // even for known layouts that have no case in the switch below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch uses the same LAYOUT_ constants as the grouped methods, so no block arithmetic
      // is needed; with only two cases, the ids are compared directly.
      switch(localizedLayoutId) {
        // Trace: the layout id of item_chat_content_buy_media_content maps to 168, and the first
        // view carries the matching literal. The whole views array then goes to
        // ItemMediaThumbnailBindingImpl, not just the first view.
        case  LAYOUT_ITEMCHATCONTENTBUYMEDIACONTENT: {
          if ("layout/item_chat_content_buy_media_content_0".equals(tag)) {
            return new ItemMediaThumbnailBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_chat_content_buy_media_content is invalid. Received: " + tag);
        }
        // Id 210 is the other multi-root layout. Its literal is the same one the single-view case
        // checks, so both entry points accept the same views.
        case  LAYOUT_MERGECHATITEMVIDEOCHAT: {
          if ("layout/merge_chat_item_video_chat_0".equals(tag)) {
            return new ImageTextBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for merge_chat_item_video_chat is invalid. Received: " + tag);
        }
      }
    }
    // Returned for unknown layout ids, for a null or empty views array, and for known layouts that
    // have no multi-root case.
    return null;
  }

  /**
   * Works in the reverse direction from the tag checks: it turns a root view's tag string into a
   * layout id that getDataBinder can translate further. Example: the activity_main literal yields
   * activity_main's layout id, which INTERNAL_LAYOUT_ID_LOOKUP then maps to internal id 14.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0 here instead of an exception. getDataBinder, by contrast, treats a null
    // tag on a known layout as an error.
    if (tag == null) {
      return 0;
    }
    // The lookup uses the exact string. A tag with a different suffix, different letter case or
    // extra whitespace is simply absent and gets 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before the value is used as an int, because unboxing a null Integer
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a Br id to its name through InnerBrLookup. Ids 0 to 51 return a name. Any other id
   * returns null, because SparseArray.get gives null for a missing key and the value is passed on
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: localId 20 returns "item", localId 0 returns "_all", and localId 52 or -1 returns
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists three further mappers to be used alongside this one. Each call builds a fresh ArrayList
   * with new instances, so callers never share the list or the mapper objects between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The returned list keeps the order of the adds: the androidx base-adapters mapper comes
    // first, followed by the two mappers from other library packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tnkfactory.offerrer.DataBinderMapperImpl());
    result.add(new gun0912.tedimagepicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from Br id to name, read only by convertBrIdToString. As a nested class it is
   * initialized, and its table filled, the first time sKeys is touched, not when the outer class
   * loads.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 52 equals the number of puts, ids 0 through 51, so the backing arrays are
     * allocated once.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(52);

    static {
      // Id 0 holds "_all"; the names after it run in ASCII order with consecutive ids, which is
      // why selectType comes before selectedAlbum. Renumbering an entry here changes the name that
      // convertBrIdToString reports for that id.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "album");
      sKeys.put(3, "background");
      sKeys.put(4, "buttonBackground");
      sKeys.put(5, "buttonDrawableOnly");
      sKeys.put(6, "buttonGravity");
      sKeys.put(7, "buttonText");
      sKeys.put(8, "buttonTextColor");
      sKeys.put(9, "checked");
      sKeys.put(10, "duration");
      sKeys.put(11, "editorVm");
      sKeys.put(12, "imageCountFormat");
      sKeys.put(13, "intentListener");
      sKeys.put(14, "isAlbumOpened");
      sKeys.put(15, "isDividerVisible");
      sKeys.put(16, "isOpened");
      sKeys.put(17, "isSelected");
      sKeys.put(18, "isTimeStampVisible");
      sKeys.put(19, "isVisible");
      sKeys.put(20, "item");
      sKeys.put(21, "items");
      sKeys.put(22, "listener");
      sKeys.put(23, "media");
      sKeys.put(24, "mediaCountText");
      sKeys.put(25, "mediaVm");
      sKeys.put(26, "playUiState");
      sKeys.put(27, "profileUrl");
      sKeys.put(28, "purchaseTimeLeftTextBinding");
      sKeys.put(29, "searchKeywordInputBinding");
      sKeys.put(30, "selectType");
      sKeys.put(31, "selectedAlbum");
      sKeys.put(32, "selectedNumber");
      sKeys.put(33, "sharedVm");
      sKeys.put(34, "showBottomLine");
      sKeys.put(35, "showButton");
      sKeys.put(36, "showZoom");
      sKeys.put(37, "sliderVm");
      sKeys.put(38, "state");
      sKeys.put(39, "step");
      sKeys.put(40, "text");
      sKeys.put(41, "textColor");
      sKeys.put(42, "timeStampString");
      sKeys.put(43, "title");
      sKeys.put(44, "uiCallingState");
      sKeys.put(45, "uiState");
      sKeys.put(46, "uploadProgressTextBinding");
      sKeys.put(47, "uploadUiState");
      sKeys.put(48, "uri");
      sKeys.put(49, "viewModel");
      sKeys.put(50, "vm");
      // 51 is the last id in the table; convertBrIdToString returns null for 52 and above.
      sKeys.put(51, "withdrawVm");
    }
  }

  /**
   * Static table from tag string to layout id, read only by getLayoutId. Like InnerBrLookup, it is
   * filled on the first use of sKeys rather than when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, an initial capacity of 211 rounds up to 256 buckets
     * with a resize threshold of 192. The map therefore doubles to 512 buckets as the 193rd entry
     * is put. The full 211 entries then sit below the new threshold of 384.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(211);

    static {
      // Each key is exactly the literal that the matching case in the switch methods compares
      // against. That keeps getLayoutId and getDataBinder consistent: a tag accepted here maps to
      // a layout whose case accepts the same tag.
      sKeys.put("layout/activity_account_status_0", R.layout.activity_account_status);
      sKeys.put("layout/activity_additional_data_input_0", R.layout.activity_additional_data_input);
      sKeys.put("layout/activity_alarm_list_0", R.layout.activity_alarm_list);
      sKeys.put("layout/activity_app_update_0", R.layout.activity_app_update);
      sKeys.put("layout/activity_audio_record_0", R.layout.activity_audio_record);
      sKeys.put("layout/activity_chat_room_0", R.layout.activity_chat_room);
      sKeys.put("layout/activity_dev_tools_0", R.layout.activity_dev_tools);
      sKeys.put("layout/activity_dm_chat_room_album_0", R.layout.activity_dm_chat_room_album);
      sKeys.put("layout/activity_dm_send_gift_0", R.layout.activity_dm_send_gift);
      sKeys.put("layout/activity_email_verification_0", R.layout.activity_email_verification);
      sKeys.put("layout/activity_explore_category_show_more_0", R.layout.activity_explore_category_show_more);
      sKeys.put("layout/activity_live_agora_0", R.layout.activity_live_agora);
      sKeys.put("layout/activity_live_cast_0", R.layout.activity_live_cast);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_membership_0", R.layout.activity_membership);
      sKeys.put("layout/activity_membership_management_0", R.layout.activity_membership_management);
      sKeys.put("layout/activity_my_rank_list_0", R.layout.activity_my_rank_list);
      sKeys.put("layout/activity_payment_management_0", R.layout.activity_payment_management);
      sKeys.put("layout/activity_post_0", R.layout.activity_post);
      sKeys.put("layout/activity_post_detail_0", R.layout.activity_post_detail);
      sKeys.put("layout/activity_post_like_list_0", R.layout.activity_post_like_list);
      sKeys.put("layout/activity_post_link_type_media_player_0", R.layout.activity_post_link_type_media_player);
      sKeys.put("layout/activity_post_media_slider_0", R.layout.activity_post_media_slider);
      sKeys.put("layout/activity_profile_fan_0", R.layout.activity_profile_fan);
      sKeys.put("layout/activity_profile_fan_rank_0", R.layout.activity_profile_fan_rank);
      sKeys.put("layout/activity_profile_image_viewpager_0", R.layout.activity_profile_image_viewpager);
      sKeys.put("layout/activity_purchased_item_0", R.layout.activity_purchased_item);
      sKeys.put("layout/activity_relationship_list_0", R.layout.activity_relationship_list);
      sKeys.put("layout/activity_roulette_0", R.layout.activity_roulette);
      sKeys.put("layout/activity_send_media_config_0", R.layout.activity_send_media_config);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_store_0", R.layout.activity_store);
      sKeys.put("layout/activity_subscriber_list_0", R.layout.activity_subscriber_list);
      sKeys.put("layout/activity_subscription_checkout_0", R.layout.activity_subscription_checkout);
      sKeys.put("layout/activity_subscription_list_0", R.layout.activity_subscription_list);
      sKeys.put("layout/activity_switch_to_celeb_0", R.layout.activity_switch_to_celeb);
      sKeys.put("layout/activity_video_calling_0", R.layout.activity_video_calling);
      sKeys.put("layout/activity_web_auth_0", R.layout.activity_web_auth);
      sKeys.put("layout/chat_item_my_deleted_msg_0", R.layout.chat_item_my_deleted_msg);
      sKeys.put("layout/chat_item_notice_deleted_msg_0", R.layout.chat_item_notice_deleted_msg);
      sKeys.put("layout/chat_item_other_deleted_msg_0", R.layout.chat_item_other_deleted_msg);
      sKeys.put("layout/compose_frame_fill_width_0", R.layout.compose_frame_fill_width);
      sKeys.put("layout/dialog_fragment_audio_option_select_0", R.layout.dialog_fragment_audio_option_select);
      sKeys.put("layout/dialog_fragment_channel_list_filter_selection_0", R.layout.dialog_fragment_channel_list_filter_selection);
      sKeys.put("layout/dialog_fragment_charge_0", R.layout.dialog_fragment_charge);
      sKeys.put("layout/dialog_fragment_charge_half_screen_0", R.layout.dialog_fragment_charge_half_screen);
      sKeys.put("layout/dialog_fragment_chat_notice_subs_target_plan_selection_0", R.layout.dialog_fragment_chat_notice_subs_target_plan_selection);
      sKeys.put("layout/dialog_fragment_create_content_0", R.layout.dialog_fragment_create_content);
      sKeys.put("layout/dialog_fragment_edit_text_confirm_0", R.layout.dialog_fragment_edit_text_confirm);
      sKeys.put("layout/dialog_fragment_explore_category_config_0", R.layout.dialog_fragment_explore_category_config);
      sKeys.put("layout/dialog_fragment_live_cast_guideline_0", R.layout.dialog_fragment_live_cast_guideline);
      sKeys.put("layout/dialog_fragment_live_cast_membership_config_0", R.layout.dialog_fragment_live_cast_membership_config);
      sKeys.put("layout/dialog_fragment_live_follow_0", R.layout.dialog_fragment_live_follow);
      sKeys.put("layout/dialog_fragment_live_gift_history_0", R.layout.dialog_fragment_live_gift_history);
      sKeys.put("layout/dialog_fragment_live_notice_0", R.layout.dialog_fragment_live_notice);
      sKeys.put("layout/dialog_fragment_live_notice_editor_0", R.layout.dialog_fragment_live_notice_editor);
      sKeys.put("layout/dialog_fragment_live_notice_input_0", R.layout.dialog_fragment_live_notice_input);
      sKeys.put("layout/dialog_fragment_live_viewer_list_0", R.layout.dialog_fragment_live_viewer_list);
      sKeys.put("layout/dialog_fragment_live_viewer_list_for_host_0", R.layout.dialog_fragment_live_viewer_list_for_host);
      sKeys.put("layout/dialog_fragment_membership_plan_delete_confirm_0", R.layout.dialog_fragment_membership_plan_delete_confirm);
      sKeys.put("layout/dialog_fragment_membership_plan_select_0", R.layout.dialog_fragment_membership_plan_select);
      sKeys.put("layout/dialog_fragment_no_screenshot_warning_0", R.layout.dialog_fragment_no_screenshot_warning);
      sKeys.put("layout/dialog_fragment_notice_channel_target_option_0", R.layout.dialog_fragment_notice_channel_target_option);
      sKeys.put("layout/dialog_fragment_option_bottom_sheet_0", R.layout.dialog_fragment_option_bottom_sheet);
      sKeys.put("layout/dialog_fragment_post_editor_link_input_0", R.layout.dialog_fragment_post_editor_link_input);
      sKeys.put("layout/dialog_fragment_post_editor_post_access_membership_config_0", R.layout.dialog_fragment_post_editor_post_access_membership_config);
      sKeys.put("layout/dialog_fragment_post_editor_post_access_paid_config_0", R.layout.dialog_fragment_post_editor_post_access_paid_config);
      sKeys.put("layout/dialog_fragment_post_purchase_method_select_0", R.layout.dialog_fragment_post_purchase_method_select);
      sKeys.put("layout/dialog_fragment_privacy_policy_0", R.layout.dialog_fragment_privacy_policy);
      sKeys.put("layout/dialog_fragment_roulette_reward_0", R.layout.dialog_fragment_roulette_reward);
      sKeys.put("layout/dialog_fragment_send_gift_0", R.layout.dialog_fragment_send_gift);
      sKeys.put("layout/dialog_fragment_share_invite_link_0", R.layout.dialog_fragment_share_invite_link);
      sKeys.put("layout/dialog_fragment_video_chat_report_0", R.layout.dialog_fragment_video_chat_report);
      sKeys.put("layout/dialog_fragment_video_chat_result_report_0", R.layout.dialog_fragment_video_chat_result_report);
      sKeys.put("layout/dialog_fragment_web_view_notice_0", R.layout.dialog_fragment_web_view_notice);
      sKeys.put("layout/dialog_fragment_withdraw_confirm_bank_kr_0", R.layout.dialog_fragment_withdraw_confirm_bank_kr);
      sKeys.put("layout/dialog_fragment_withdraw_request_confirm_0", R.layout.dialog_fragment_withdraw_request_confirm);
      sKeys.put("layout/dialog_fragment_write_post_media_type_option_0", R.layout.dialog_fragment_write_post_media_type_option);
      sKeys.put("layout/fragment_account_blocked_0", R.layout.fragment_account_blocked);
      sKeys.put("layout/fragment_account_delete_0", R.layout.fragment_account_delete);
      sKeys.put("layout/fragment_account_delete_survey_0", R.layout.fragment_account_delete_survey);
      sKeys.put("layout/fragment_account_info_edit_0", R.layout.fragment_account_info_edit);
      sKeys.put("layout/fragment_auth_email_update_0", R.layout.fragment_auth_email_update);
      sKeys.put("layout/fragment_block_setting_0", R.layout.fragment_block_setting);
      sKeys.put("layout/fragment_bookmark_management_0", R.layout.fragment_bookmark_management);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_chat_group_list_0", R.layout.fragment_chat_group_list);
      sKeys.put("layout/fragment_chat_list_0", R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_chat_setting_0", R.layout.fragment_chat_setting);
      sKeys.put("layout/fragment_chatroom_notice_0", R.layout.fragment_chatroom_notice);
      sKeys.put("layout/fragment_dialog_notification_off_alert_0", R.layout.fragment_dialog_notification_off_alert);
      sKeys.put("layout/fragment_dm_chat_room_0", R.layout.fragment_dm_chat_room);
      sKeys.put("layout/fragment_email_code_verification_0", R.layout.fragment_email_code_verification);
      sKeys.put("layout/fragment_email_login_0", R.layout.fragment_email_login);
      sKeys.put("layout/fragment_email_sign_up_0", R.layout.fragment_email_sign_up);
      sKeys.put("layout/fragment_email_sign_up_password_0", R.layout.fragment_email_sign_up_password);
      sKeys.put("layout/fragment_email_sign_up_verify_0", R.layout.fragment_email_sign_up_verify);
      sKeys.put("layout/fragment_email_verification_required_0", R.layout.fragment_email_verification_required);
      sKeys.put("layout/fragment_email_verification_result_0", R.layout.fragment_email_verification_result);
      sKeys.put("layout/fragment_explore_category_show_more_0", R.layout.fragment_explore_category_show_more);
      sKeys.put("layout/fragment_feed_0", R.layout.fragment_feed);
      sKeys.put("layout/fragment_find_password_by_email_0", R.layout.fragment_find_password_by_email);
      sKeys.put("layout/fragment_find_password_by_phone_numb_reset_0", R.layout.fragment_find_password_by_phone_numb_reset);
      sKeys.put("layout/fragment_find_password_by_phone_numb_verification_0", R.layout.fragment_find_password_by_phone_numb_verification);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_improper_usage_screenshot_0", R.layout.fragment_improper_usage_screenshot);
      sKeys.put("layout/fragment_inconvenience_report_0", R.layout.fragment_inconvenience_report);
      sKeys.put("layout/fragment_item_post_media_slider_0", R.layout.fragment_item_post_media_slider);
      sKeys.put("layout/fragment_live_viewer_list_for_host_tab_0", R.layout.fragment_live_viewer_list_for_host_tab);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_membership_free_plan_design_0", R.layout.fragment_membership_free_plan_design);
      sKeys.put("layout/fragment_membership_management_home_0", R.layout.fragment_membership_management_home);
      sKeys.put("layout/fragment_membership_plan_additional_data_input_0", R.layout.fragment_membership_plan_additional_data_input);
      sKeys.put("layout/fragment_membership_plan_design_0", R.layout.fragment_membership_plan_design);
      sKeys.put("layout/fragment_membership_plan_detail_0", R.layout.fragment_membership_plan_detail);
      sKeys.put("layout/fragment_my_page_celeb_0", R.layout.fragment_my_page_celeb);
      sKeys.put("layout/fragment_my_page_fan_0", R.layout.fragment_my_page_fan);
      sKeys.put("layout/fragment_my_page_fan_rank_0", R.layout.fragment_my_page_fan_rank);
      sKeys.put("layout/fragment_notice_chat_room_0", R.layout.fragment_notice_chat_room);
      sKeys.put("layout/fragment_payment_method_for_kr_update_0", R.layout.fragment_payment_method_for_kr_update);
      sKeys.put("layout/fragment_payment_method_update_0", R.layout.fragment_payment_method_update);
      sKeys.put("layout/fragment_payment_method_update_result_0", R.layout.fragment_payment_method_update_result);
      sKeys.put("layout/fragment_phone_numb_login_0", R.layout.fragment_phone_numb_login);
      sKeys.put("layout/fragment_policy_web_view_0", R.layout.fragment_policy_web_view);
      sKeys.put("layout/fragment_post_detail_0", R.layout.fragment_post_detail);
      sKeys.put("layout/fragment_post_editor_home_0", R.layout.fragment_post_editor_home);
      sKeys.put("layout/fragment_post_editor_post_access_config_0", R.layout.fragment_post_editor_post_access_config);
      sKeys.put("layout/fragment_post_editor_reservation_config_0", R.layout.fragment_post_editor_reservation_config);
      sKeys.put("layout/fragment_post_editor_text_access_config_0", R.layout.fragment_post_editor_text_access_config);
      sKeys.put("layout/fragment_post_like_list_0", R.layout.fragment_post_like_list);
      sKeys.put("layout/fragment_post_list_0", R.layout.fragment_post_list);
      sKeys.put("layout/fragment_postcode_search_web_view_0", R.layout.fragment_postcode_search_web_view);
      sKeys.put("layout/fragment_purchased_items_home_0", R.layout.fragment_purchased_items_home);
      sKeys.put("layout/fragment_purchased_pay_post_list_0", R.layout.fragment_purchased_pay_post_list);
      sKeys.put("layout/fragment_purchased_product_list_0", R.layout.fragment_purchased_product_list);
      sKeys.put("layout/fragment_purchased_roulette_list_0", R.layout.fragment_purchased_roulette_list);
      sKeys.put("layout/fragment_roulette_comments_0", R.layout.fragment_roulette_comments);
      sKeys.put("layout/fragment_roulette_history_0", R.layout.fragment_roulette_history);
      sKeys.put("layout/fragment_roulette_home_0", R.layout.fragment_roulette_home);
      sKeys.put("layout/fragment_search_home_0", R.layout.fragment_search_home);
      sKeys.put("layout/fragment_send_media_config_home_0", R.layout.fragment_send_media_config_home);
      sKeys.put("layout/fragment_send_media_config_optional_0", R.layout.fragment_send_media_config_optional);
      sKeys.put("layout/fragment_setting_follow_message_0", R.layout.fragment_setting_follow_message);
      sKeys.put("layout/fragment_setting_home_0", R.layout.fragment_setting_home);
      sKeys.put("layout/fragment_setting_logout_all_devices_0", R.layout.fragment_setting_logout_all_devices);
      sKeys.put("layout/fragment_setting_profile_fan_0", R.layout.fragment_setting_profile_fan);
      sKeys.put("layout/fragment_setting_security_0", R.layout.fragment_setting_security);
      sKeys.put("layout/fragment_setting_video_chat_0", R.layout.fragment_setting_video_chat);
      sKeys.put("layout/fragment_setting_video_chat_notice_0", R.layout.fragment_setting_video_chat_notice);
      sKeys.put("layout/fragment_sign_up_creator_recommended_0", R.layout.fragment_sign_up_creator_recommended);
      sKeys.put("layout/fragment_sign_up_data_form_0", R.layout.fragment_sign_up_data_form);
      sKeys.put("layout/fragment_sns_auth_0", R.layout.fragment_sns_auth);
      sKeys.put("layout/fragment_store_product_contents_0", R.layout.fragment_store_product_contents);
      sKeys.put("layout/fragment_store_product_info_0", R.layout.fragment_store_product_info);
      sKeys.put("layout/fragment_subscriber_list_by_plan_0", R.layout.fragment_subscriber_list_by_plan);
      sKeys.put("layout/fragment_subscription_recommended_list_0", R.layout.fragment_subscription_recommended_list);
      sKeys.put("layout/fragment_switch_to_celeb_certification_0", R.layout.fragment_switch_to_celeb_certification);
      sKeys.put("layout/fragment_switch_to_celeb_data_form_0", R.layout.fragment_switch_to_celeb_data_form);
      sKeys.put("layout/fragment_watermark_config_0", R.layout.fragment_watermark_config);
      sKeys.put("layout/fragment_withdraw_balance_0", R.layout.fragment_withdraw_balance);
      sKeys.put("layout/fragment_withdraw_input_bank_kr_0", R.layout.fragment_withdraw_input_bank_kr);
      sKeys.put("layout/fragment_withdraw_input_bank_paypal_0", R.layout.fragment_withdraw_input_bank_paypal);
      sKeys.put("layout/fragment_withdraw_upload_bank_paypal_0", R.layout.fragment_withdraw_upload_bank_paypal);
      sKeys.put("layout/input_field_verification_code_2_0", R.layout.input_field_verification_code_2);
      sKeys.put("layout/item_bookmark_management_home_list_0", R.layout.item_bookmark_management_home_list);
      sKeys.put("layout/item_charge_dialog_banners_image_0", R.layout.item_charge_dialog_banners_image);
      sKeys.put("layout/item_chat_compose_0", R.layout.item_chat_compose);
      // Tag key for internal id 168. The View[] overload checks the same literal on the first root
      // view.
      sKeys.put("layout/item_chat_content_buy_media_content_0", R.layout.item_chat_content_buy_media_content);
      sKeys.put("layout/item_chat_content_group_audio_0", R.layout.item_chat_content_group_audio);
      sKeys.put("layout/item_chat_content_group_media_0", R.layout.item_chat_content_group_media);
      sKeys.put("layout/item_chat_content_media_grid_local_0", R.layout.item_chat_content_media_grid_local);
      sKeys.put("layout/item_chat_content_media_grid_remote_0", R.layout.item_chat_content_media_grid_remote);
      sKeys.put("layout/item_chat_content_my_audio_v2_0", R.layout.item_chat_content_my_audio_v2);
      sKeys.put("layout/item_chat_content_my_buy_media_0", R.layout.item_chat_content_my_buy_media);
      sKeys.put("layout/item_chat_content_my_live_call_0", R.layout.item_chat_content_my_live_call);
      sKeys.put("layout/item_chat_content_my_media_v2_0", R.layout.item_chat_content_my_media_v2);
      sKeys.put("layout/item_chat_content_my_video_chat_0", R.layout.item_chat_content_my_video_chat);
      sKeys.put("layout/item_chat_content_other_audio_v2_0", R.layout.item_chat_content_other_audio_v2);
      sKeys.put("layout/item_chat_content_other_buy_media_0", R.layout.item_chat_content_other_buy_media);
      sKeys.put("layout/item_chat_content_other_live_call_0", R.layout.item_chat_content_other_live_call);
      sKeys.put("layout/item_chat_content_other_media_v2_0", R.layout.item_chat_content_other_media_v2);
      sKeys.put("layout/item_chat_content_other_video_chat_0", R.layout.item_chat_content_other_video_chat);
      sKeys.put("layout/item_chat_loading_progress_0", R.layout.item_chat_loading_progress);
      sKeys.put("layout/item_dm_chat_room_album_viewpager_0", R.layout.item_dm_chat_room_album_viewpager);
      sKeys.put("layout/item_dm_send_gift_gift_0", R.layout.item_dm_send_gift_gift);
      sKeys.put("layout/item_feed_list_creator_birthday_reminder_0", R.layout.item_feed_list_creator_birthday_reminder);
      sKeys.put("layout/item_membership_plan_list_for_user_0", R.layout.item_membership_plan_list_for_user);
      sKeys.put("layout/item_membership_plan_list_paid_0", R.layout.item_membership_plan_list_paid);
      sKeys.put("layout/item_option_bottom_dialog_list_0", R.layout.item_option_bottom_dialog_list);
      sKeys.put("layout/item_post_list_membership_plan_list_for_owner_0", R.layout.item_post_list_membership_plan_list_for_owner);
      sKeys.put("layout/item_purchased_pay_post_list_0", R.layout.item_purchased_pay_post_list);
      sKeys.put("layout/item_purchased_product_list_0", R.layout.item_purchased_product_list);
      sKeys.put("layout/item_roulette_reward_list_reward_desc_0", R.layout.item_roulette_reward_list_reward_desc);
      sKeys.put("layout/item_roulette_reward_list_roulette_desc_0", R.layout.item_roulette_reward_list_roulette_desc);
      sKeys.put("layout/item_search_home_list_explore_post_chunk_double_0", R.layout.item_search_home_list_explore_post_chunk_double);
      sKeys.put("layout/item_search_home_list_explore_post_chunk_single_0", R.layout.item_search_home_list_explore_post_chunk_single);
      sKeys.put("layout/item_search_home_list_explore_post_chunk_triple_a_0", R.layout.item_search_home_list_explore_post_chunk_triple_a);
      sKeys.put("layout/item_search_home_list_explore_post_chunk_triple_b_0", R.layout.item_search_home_list_explore_post_chunk_triple_b);
      sKeys.put("layout/item_search_home_list_user_0", R.layout.item_search_home_list_user);
      sKeys.put("layout/item_store_inauthentic_0", R.layout.item_store_inauthentic);
      sKeys.put("layout/item_store_list_0", R.layout.item_store_list);
      sKeys.put("layout/item_video_call_0", R.layout.item_video_call);
      sKeys.put("layout/layout_chat_content_audio_0", R.layout.layout_chat_content_audio);
      sKeys.put("layout/layout_chat_content_media_0", R.layout.layout_chat_content_media);
      sKeys.put("layout/layout_inactive_setting_row_0", R.layout.layout_inactive_setting_row);
      sKeys.put("layout/layout_setting_complain_report_row_0", R.layout.layout_setting_complain_report_row);
      sKeys.put("layout/layout_setting_row_0", R.layout.layout_setting_row);
      sKeys.put("layout/list_item_notification_guide_banner_0", R.layout.list_item_notification_guide_banner);
      sKeys.put("layout/media_controller_0", R.layout.media_controller);
      // Tag key for internal id 210, the second layout the View[] overload accepts.
      sKeys.put("layout/merge_chat_item_video_chat_0", R.layout.merge_chat_item_video_chat);
      // This is the 211th entry. This map and INTERNAL_LAYOUT_ID_LOOKUP hold the same set of
      // layouts, one keyed by tag and the other by layout id.
      sKeys.put("layout/view_grid_skeleton_0", R.layout.view_grid_skeleton);
    }
  }
}
