/*
 * Integer resource identifiers for views inside layouts, one public static field per id. The
 * fields are listed in name order, so their values are not ascending. ShareItemAdapter reads
 * list_item_text and list_item_icon from here when it binds each share row.
 */
package pl.wp.share;

public final class ViewIds {
	public static int BannerAdWrapper = 2130968581;
	public static int ToasterAdWrapper = 2130968579;
	public static int WrappedAdMobBanner = 2130968582;
	public static int WrappedSmartAdBanner = 2130968583;
	public static int WrappedSmartAdToaster = 2130968580;
	public static int bannerAdBar = 2130968612;
	public static int bannerDynamicLay = 2130968613;
	public static int bannerStaticImg = 2130968614;
	public static int bigHeader = 2130968649;
	public static int boardButtons = 2130968653;
	public static int buttonIMGPlay = 2130968662;
	public static int com_facebook_login_activity_progress_bar = 2130968586;
	public static int com_facebook_picker_activity_circle = 2130968585;
	public static int com_facebook_picker_checkbox = 2130968588;
	public static int com_facebook_picker_checkbox_stub = 2130968592;
	public static int com_facebook_picker_divider = 2130968596;
	public static int com_facebook_picker_done_button = 2130968595;
	public static int com_facebook_picker_image = 2130968589;
	public static int com_facebook_picker_list_section_header = 2130968593;
	public static int com_facebook_picker_list_view = 2130968584;
	public static int com_facebook_picker_profile_pic_stub = 2130968590;
	public static int com_facebook_picker_row_activity_circle = 2130968587;
	public static int com_facebook_picker_title = 2130968591;
	public static int com_facebook_picker_title_bar = 2130968598;
	public static int com_facebook_picker_title_bar_stub = 2130968597;
	public static int com_facebook_picker_top_bar = 2130968594;
	public static int com_facebook_placepickerfragment_search_box_stub = 2130968599;
	public static int com_facebook_usersettingsfragment_login_button = 2130968604;
	public static int com_facebook_usersettingsfragment_logo_image = 2130968602;
	public static int com_facebook_usersettingsfragment_profile_name = 2130968603;
	public static int dialogBtn1Text = 2130968608;
	public static int dialogBtn2Text = 2130968609;
	public static int dialogSubtitleTV = 2130968607;
	public static int dialogTitleTV = 2130968606;
	public static int exitDialogCBConfirmation = 2130968605;
	public static int gameBoardLayput = 2130968615;
	public static int gameLayout = 2130968610;
	public static int gamePlayer1Background = 2130968621;
	public static int gamePlayer1BackgroundArea = 2130968620;
	public static int gamePlayer1TextImg = 2130968622;
	public static int gamePlayer2Background = 2130968624;
	public static int gamePlayer2BackgroundArea = 2130968623;
	public static int gamePlayer2Progress = 2130968625;
	public static int gamePlayer2TextImg = 2130968626;
	public static int gameScoreBackground = 2130968618;
	public static int gameScoreBackgroundArea = 2130968617;
	public static int gameTVScore = 2130968619;
	public static int gameTopBarShadow = 2130968616;
	public static int large = 2130968578;
	public static int lev1IMG = 2130968659;
	public static int lev2IMG = 2130968660;
	public static int lev3IMG = 2130968661;
	/**
	 * getView looks this up in each inflated simple_icon_list_item row and casts the result to
	 * ImageView to show the share channel's icon.
	 */
	public static int list_item_icon = 2130968679;
	/**
	 * getView looks this up in the same row and casts the result to TextView to show the share
	 * channel's label.
	 */
	public static int list_item_text = 2130968680;
	public static int mainLayout = 2130968627;
	public static int mainTVMore = 2130968634;
	public static int mainTVOne = 2130968628;
	public static int mainTVPlayer = 2130968629;
	public static int mainTVPlayers = 2130968631;
	public static int mainTVRules = 2130968633;
	public static int mainTVShare = 2130968635;
	public static int mainTVStatistics = 2130968632;
	public static int mainTVTwo = 2130968630;
	public static int menuPass = 2130968712;
	public static int menuUndoMove = 2130968711;
	public static int moreLayout = 2130968636;
	public static int moreRLPremium = 2130968639;
	public static int moreTVAbout = 2130968647;
	public static int moreTVFeedback = 2130968641;
	public static int moreTVHeader = 2130968637;
	public static int moreTVMobileWebsite = 2130968644;
	public static int moreTVMoreFrom = 2130968643;
	public static int moreTVPremium = 2130968640;
	public static int moreTVPrivacy = 2130968645;
	public static int moreTVRate = 2130968642;
	public static int moreTVRegulations = 2130968646;
	public static int moreTVSettings = 2130968638;
	public static int normal = 2130968577;
	public static int picker_subtitle = 2130968601;
	public static int player1IMGBoardA4 = 2130968656;
	public static int player1IMGBoardA5 = 2130968655;
	public static int player1IMGBoardA6 = 2130968654;
	public static int player1Layout = 2130968648;
	public static int player1PlayButton = 2130968664;
	public static int player1TVOnePlayer = 2130968650;
	public static int player1TVPlay = 2130968663;
	public static int player1TVSelectBoard = 2130968652;
	public static int player1TVSelectLevel = 2130968658;
	public static int players2IMGBoardA4 = 2130968670;
	public static int players2IMGBoardA5 = 2130968669;
	public static int players2IMGBoardA6 = 2130968668;
	public static int players2Layout = 2130968665;
	public static int players2TVPlay = 2130968671;
	public static int players2TVSelectBoard = 2130968667;
	public static int players2TVTwoPlayers = 2130968666;
	public static int search_box = 2130968600;
	public static int settingsCBDotConfirmation = 2130968674;
	public static int settingsCBExitConfirmation = 2130968677;
	public static int settingsLayout = 2130968672;
	public static int settingsTVDotConfirmDescr = 2130968676;
	public static int settingsTVDotConfirmHeader = 2130968675;
	public static int settingsTVExitConfirmHeader = 2130968678;
	public static int settingsTVHeader = 2130968673;
	public static int small = 2130968576;
	public static int stats1playerTHeader1 = 2130968691;
	public static int stats1playerTHeader2 = 2130968692;
	public static int stats1playerTHeader3 = 2130968693;
	public static int stats1playerTHeader4 = 2130968694;
	public static int stats1playerTLev1 = 2130968695;
	public static int stats1playerTLev2 = 2130968699;
	public static int stats1playerTLev3 = 2130968703;
	public static int stats1playerTLoses1 = 2130968697;
	public static int stats1playerTLoses2 = 2130968701;
	public static int stats1playerTLoses3 = 2130968705;
	public static int stats1playerTPerc1 = 2130968698;
	public static int stats1playerTPerc2 = 2130968702;
	public static int stats1playerTPerc3 = 2130968706;
	public static int stats1playerTWins1 = 2130968696;
	public static int stats1playerTWins2 = 2130968700;
	public static int stats1playerTWins3 = 2130968704;
	public static int stats1playerTabA4 = 2130968688;
	public static int stats1playerTabA5 = 2130968687;
	public static int stats1playerTabA6 = 2130968686;
	public static int stats1playerTabTotal = 2130968689;
	public static int stats1playerTabsLay = 2130968685;
	public static int stats1playerWinsHeader = 2130968690;
	public static int statsLayout = 2130968681;
	public static int statsTVHeader = 2130968682;
	public static int statsTVOnePlayer = 2130968683;
	public static int statsTVOnePlayerGamesNo = 2130968684;
	public static int statsTVTwoPlayers = 2130968707;
	public static int statsTVTwoPlayersGamesNo = 2130968708;
	public static int subHeader1 = 2130968651;
	public static int subHeader2 = 2130968657;
	public static int toasterAdBar = 2130968709;
	public static int topBar = 2130968611;
	public static int webView = 2130968710;
}
