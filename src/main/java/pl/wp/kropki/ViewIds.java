/*
 * Names the integer id of each view in the app's layouts, grouped by screen. The groups are the
 * com_facebook_ picker, login and settings views, dialog texts and checkboxes, ad wrappers and
 * banner bars, the game screen, the main, more, one-player and two-player menus, settings,
 * statistics, list items, the web view, and the undo and pass menu items.
 */
package pl.wp.kropki;

/**
 * All 137 values run from 0x7f040000 to 0x7f040088 with none repeated. Unlike the drawable table,
 * these numbers do not follow alphabetical order, so a new entry needs the next free number after
 * 0x7f040088. Like the other tables, the fields are non-final, so they cannot serve as switch case
 * labels.
 */
public final class ViewIds {
  /**
   * These three are numbered logo 0x1a, name 0x1b, button 0x1c. That ends the com_facebook_ run
   * just before the exit checkbox at 0x1d.
   */
  public static int com_facebook_usersettingsfragment_profile_name=0x7f04001b;
  public static int com_facebook_usersettingsfragment_logo_image=0x7f04001a;
  public static int com_facebook_usersettingsfragment_login_button=0x7f04001c;
  /**
   * These are declared in descending order: progress bar 0x0a, activity circle 0x09, list view
   * 0x08. The picker entries after them rise from 0x0b to 0x18 in declaration order, except
   * picker_subtitle.
   */
  public static int com_facebook_login_activity_progress_bar=0x7f04000a;
  public static int com_facebook_picker_activity_circle=0x7f040009;
  public static int com_facebook_picker_list_view=0x7f040008;
  public static int com_facebook_picker_row_activity_circle=0x7f04000b;
  public static int com_facebook_picker_checkbox=0x7f04000c;
  public static int com_facebook_picker_image=0x7f04000d;
  public static int com_facebook_picker_profile_pic_stub=0x7f04000e;
  public static int com_facebook_picker_title=0x7f04000f;
  public static int com_facebook_picker_checkbox_stub=0x7f040010;
  /**
   * picker_subtitle is 0x19, past search_box at 0x18, so it is out of sequence with the picker
   * entries around it.
   */
  public static int picker_subtitle=0x7f040019;
  public static int com_facebook_picker_list_section_header=0x7f040011;
  public static int com_facebook_picker_top_bar=0x7f040012;
  public static int com_facebook_picker_done_button=0x7f040013;
  public static int com_facebook_picker_divider=0x7f040014;
  public static int com_facebook_picker_title_bar_stub=0x7f040015;
  public static int com_facebook_picker_title_bar=0x7f040016;
  public static int com_facebook_placepickerfragment_search_box_stub=0x7f040017;
  public static int search_box=0x7f040018;


  /**
   * The four dialog texts take 0x1e to 0x21 in title, subtitle, button 1, button 2 order, and
   * gameLayout continues at 0x22.
   */
  public static int dialogTitleTV=0x7f04001e;
  public static int dialogSubtitleTV=0x7f04001f;
  public static int dialogBtn1Text=0x7f040020;
  public static int dialogBtn2Text=0x7f040021;

  public static int exitDialogCBConfirmation=0x7f04001d;

  /**
   * The numbers are small 0x7f040000, normal 0x01 and large 0x02, so the size order does not match
   * the declaration order.
   */
  public static int normal=0x7f040001;
  public static int small=0x7f040000;
  public static int large=0x7f040002;

  /**
   * ToasterAdWrapper (0x03) is numbered before the toaster it wraps (0x04). The banner wrapper and
   * its two wrapped banners follow at 0x05 to 0x07, directly after the size entries.
   */
  public static int WrappedSmartAdToaster=0x7f040004;
  public static int ToasterAdWrapper=0x7f040003;
  public static int BannerAdWrapper=0x7f040005;
  public static int WrappedAdMobBanner=0x7f040006;
  public static int WrappedSmartAdBanner=0x7f040007;

  /**
   * The banner bar, dynamic layout and static image are consecutive, 0x24 to 0x26, after topBar
   * (0x23). gameLayout (0x22) is declared after topBar but numbered before it.
   */
  public static int bannerAdBar=0x7f040024;
  public static int bannerDynamicLay=0x7f040025;
  public static int bannerStaticImg=0x7f040026;

  public static int topBar=0x7f040023;
  public static int gameLayout=0x7f040022;
  /**
   * gameBoardLayput and the top bar shadow take 0x27 and 0x28. The score area, background and text
   * then run 0x29 to 0x2b, so gameTVScore comes last although it is declared first.
   */
  public static int gameBoardLayput=0x7f040027;
  public static int gameTopBarShadow=0x7f040028;
  public static int gameTVScore=0x7f04002b;
  public static int gameScoreBackgroundArea=0x7f040029;
  public static int gameScoreBackground=0x7f04002a;

  /**
   * Player 1's area, background and text image are consecutive, 0x2c to 0x2e. Player 2's area and
   * background continue at 0x2f and 0x30.
   */
  public static int gamePlayer1BackgroundArea=0x7f04002c;
  public static int gamePlayer1Background=0x7f04002d;
  public static int gamePlayer1TextImg=0x7f04002e;

  public static int gamePlayer2BackgroundArea=0x7f04002f;
  public static int gamePlayer2Background=0x7f040030;
  public static int gamePlayer2TextImg=0x7f040032;
  /**
   * The progress entry, 0x7f040031, sits between player 2's background (0x30) and text image
   * (0x32). Player 1 has no such entry, so the two player groups are not the same distance apart.
   */
  public static int gamePlayer2Progress=0x7f040031;

  /**
   * The main menu entries run 0x33 to 0x3b in declaration order.
   */
  public static int mainLayout=0x7f040033;
  public static int mainTVOne=0x7f040034;
  public static int mainTVPlayer=0x7f040035;
  public static int mainTVTwo=0x7f040036;
  public static int mainTVPlayers=0x7f040037;
  public static int mainTVStatistics=0x7f040038;
  public static int mainTVRules=0x7f040039;
  public static int mainTVMore=0x7f04003a;
  public static int mainTVShare=0x7f04003b;
  /**
   * bigHeader is declared with the main menu entries, but at 0x7f040049 it falls inside the
   * player1 group, between player1Layout (0x48) and player1TVOnePlayer (0x4a).
   */
  public static int bigHeader=0x7f040049;

  /**
   * The more entries run 0x3c to 0x47, except that rate (0x42) and feedback (0x41) are numbered in
   * reverse of their declaration.
   */
  public static int moreLayout=0x7f04003c;
  public static int moreTVHeader=0x7f04003d;
  public static int moreTVSettings=0x7f04003e;
  public static int moreRLPremium=0x7f04003f;
  public static int moreTVPremium=0x7f040040;
  public static int moreTVRate=0x7f040042;
  public static int moreTVFeedback=0x7f040041;
  public static int moreTVMoreFrom=0x7f040043;
  public static int moreTVMobileWebsite=0x7f040044;
  public static int moreTVPrivacy=0x7f040045;
  public static int moreTVRegulations=0x7f040046;
  public static int moreTVAbout=0x7f040047;

  public static int player1Layout=0x7f040048;
  /**
   * subHeader1 is 0x4b, after player1TVOnePlayer at 0x4a, although it is declared first.
   */
  public static int subHeader1=0x7f04004b;
  public static int player1TVOnePlayer=0x7f04004a;
  public static int player1TVSelectBoard=0x7f04004c;
  public static int boardButtons=0x7f04004d;
  /**
   * The board images are numbered A6, A5, A4 in rising order: 0x7f04004e to 0x50 here and
   * 0x7f04005c to 0x5e for players2. The stats tabs follow the same A6-first order.
   */
  public static int player1IMGBoardA6=0x7f04004e;
  public static int player1IMGBoardA5=0x7f04004f;
  public static int player1IMGBoardA4=0x7f040050;
  public static int subHeader2=0x7f040051;
  public static int player1TVSelectLevel=0x7f040052;
  /**
   * The three level images are consecutive, 0x7f040053 to 0x55, so level n is 0x7f040052 plus n.
   */
  public static int lev1IMG=0x7f040053;
  public static int lev2IMG=0x7f040054;
  public static int lev3IMG=0x7f040055;
  public static int player1TVPlay=0x7f040057;
  public static int player1PlayButton=0x7f040058;
  /**
   * buttonIMGPlay is declared last, but at 0x7f040056 it is numbered before player1TVPlay (0x57)
   * and player1PlayButton (0x58).
   */
  public static int buttonIMGPlay=0x7f040056;

  /**
   * The list item icon and text, 0x67 and 0x68, fall between the last settings entry (0x66) and
   * statsLayout (0x69).
   */
  public static int list_item_icon=0x7f040067;
  public static int list_item_text=0x7f040068;

  /**
   * The two-player menu entries are consecutive from 0x59 to 0x5f, starting directly after
   * player1PlayButton at 0x58.
   */
  public static int players2Layout=0x7f040059;
  public static int players2TVTwoPlayers=0x7f04005a;

  public static int players2TVSelectBoard=0x7f04005b;
  public static int players2IMGBoardA6=0x7f04005c;
  public static int players2IMGBoardA5=0x7f04005d;
  public static int players2IMGBoardA4=0x7f04005e;

  public static int players2TVPlay=0x7f04005f;

  /**
   * Each checkbox is numbered ahead of its texts. The dot confirmation checkbox is 0x62, before
   * its header 0x63 and description 0x64, and the exit checkbox 0x65 comes before its header 0x66.
   */
  public static int settingsLayout=0x7f040060;
  public static int settingsTVHeader=0x7f040061;

  public static int settingsTVDotConfirmHeader=0x7f040063;
  public static int settingsTVDotConfirmDescr=0x7f040064;
  public static int settingsCBDotConfirmation=0x7f040062;

  public static int settingsTVExitConfirmHeader=0x7f040066;
  public static int settingsCBExitConfirmation=0x7f040065;

  /**
   * The stats layout, header and one-player texts run 0x69 to 0x6c, directly before the tab strip
   * at 0x6d.
   */
  public static int statsLayout=0x7f040069;
  public static int statsTVHeader=0x7f04006a;
  public static int statsTVOnePlayer=0x7f04006b;
  public static int statsTVOnePlayerGamesNo=0x7f04006c;

  /**
   * The tab strip is 0x7f04006d, followed by the tabs A6, A5, A4 and Total at 0x6e to 0x71.
   */
  public static int stats1playerTabsLay=0x7f04006d;
  public static int stats1playerTabA6=0x7f04006e;
  public static int stats1playerTabA5=0x7f04006f;
  public static int stats1playerTabA4=0x7f040070;
  public static int stats1playerTabTotal=0x7f040071;
  public static int stats1playerWinsHeader=0x7f040072;
  public static int stats1playerTHeader1=0x7f040073;
  public static int stats1playerTHeader2=0x7f040074;
  public static int stats1playerTHeader3=0x7f040075;
  public static int stats1playerTHeader4=0x7f040076;
  /**
   * Each level row has four consecutive values: Lev, Wins, Loses, Perc. Row n starts at 0x7f040077
   * plus 4 times (n minus 1), so Lev2 is 0x7b and Lev3 is 0x7f. The four header cells before the
   * rows take 0x73 to 0x76.
   */
  public static int stats1playerTLev1=0x7f040077;
  public static int stats1playerTWins1=0x7f040078;
  public static int stats1playerTLoses1=0x7f040079;
  public static int stats1playerTPerc1=0x7f04007a;
  public static int stats1playerTLev2=0x7f04007b;
  public static int stats1playerTWins2=0x7f04007c;
  public static int stats1playerTLoses2=0x7f04007d;
  public static int stats1playerTPerc2=0x7f04007e;
  public static int stats1playerTLev3=0x7f04007f;
  public static int stats1playerTWins3=0x7f040080;
  public static int stats1playerTLoses3=0x7f040081;
  public static int stats1playerTPerc3=0x7f040082;

  /**
   * The two-player stats texts, 0x83 and 0x84, follow the last one-player cell, stats1playerTPerc3
   * at 0x82.
   */
  public static int statsTVTwoPlayers=0x7f040083;
  public static int statsTVTwoPlayersGamesNo=0x7f040084;

  /**
   * The toaster bar, web view and the two menu items take the last four values, 0x85 to 0x88, in
   * declaration order.
   */
  public static int toasterAdBar=0x7f040085;
  public static int webView=0x7f040086;

  public static int menuUndoMove=0x7f040087;
  public static int menuPass=0x7f040088;
}
