/*
 * Gives each dimension resource name its integer id: paddings, sizes and text size for the
 * com_facebook_ login view and profile pictures, then text sizes, paddings, heights and margins
 * for the menus, headers, game score, lists, settings and progress wheel.
 */
package pl.wp.kropki;

/**
 * All 42 values share the 0x7f07 prefix and cover 0x7f070000 to 0x7f070029 with no gaps and no
 * repeats. Declaration order does not follow the numbers; the profile picture width, 0x7f070000,
 * is declared last in its group. When adding an entry, take the next free number, not the
 * position.
 */
public final class DimenIds {
  /**
   * The four paddings run from 0x7f070002 to 0x7f070005 in left, right, top, bottom order, after
   * the two profile picture fields at 0x00 and 0x01.
   */
  public static int com_facebook_loginview_padding_left=0x7f070002;
  public static int com_facebook_loginview_padding_right=0x7f070003;
  public static int com_facebook_loginview_padding_top=0x7f070004;
  public static int com_facebook_loginview_padding_bottom=0x7f070005;
  /**
   * Height is 0x7f070007 and width is 0x7f070006, the reverse of their declaration order.
   */
  public static int com_facebook_loginview_height=0x7f070007;
  public static int com_facebook_loginview_width=0x7f070006;
  public static int com_facebook_loginview_text_size=0x7f070008;
  /**
   * The three presets are consecutive, 0x09 to 0x0b, in small, normal, large order, directly after
   * the text size at 0x08.
   */
  public static int com_facebook_profilepictureview_preset_size_small=0x7f070009;
  public static int com_facebook_profilepictureview_preset_size_normal=0x7f07000a;
  public static int com_facebook_profilepictureview_preset_size_large=0x7f07000b;
  /**
   * Height is 0x01, one above the width, so this pair is reversed in the same way as the login
   * view pair.
   */
  public static int com_facebook_usersettingsfragment_profile_picture_height=0x7f070001;
  public static int com_facebook_usersettingsfragment_profile_picture_width=0x7f070000;

  public static int mainMenuBigIconTextLarge=0x7f07000c;
  public static int mainMenuBigIconTextSmall=0x7f07000d;
  public static int mainMenuSmallIconText=0x7f07000e;
  public static int mainMenuBigIconUpPad1=0x7f07000f;
  public static int mainMenuBigIconUpPad2=0x7f070010;
  public static int mainMenuSmallIconUpPad=0x7f070011;

  /**
   * The players and players2 entries interleave. The V text and pad take 0x12 and 0x13, players2's
   * V pad takes 0x14, the H text and pad take 0x15 and 0x16, and players2's H pad takes 0x17.
   */
  public static int playersMenuPlayIconTextV=0x7f070012;
  public static int playersMenuPlayIconTextVUpPad=0x7f070013;
  public static int playersMenuPlayIconTextH=0x7f070015;
  public static int playersMenuPlayIconTextHUpPad=0x7f070016;

  public static int players2MenuPlayIconTextVUpPad=0x7f070014;
  public static int players2MenuPlayIconTextHUpPad=0x7f070017;

  public static int smallHeaderHeight=0x7f070018;
  public static int smallHeaderText=0x7f070019;
  public static int bigHeaderHeight=0x7f07001a;
  public static int bigHeaderText=0x7f07001b;
  /**
   * This is 0x7f070029, the highest value here, while its partner mediumHeaderText is 0x7f07001c,
   * so the two are not adjacent.
   */
  public static int mediumHeaderHeight=0x7f070029;
  public static int mediumHeaderText=0x7f07001c;
  /**
   * The progress wheel pair, 0x27 and 0x28, is numbered after the bottom group at 0x24 to 0x26 and
   * directly below mediumHeaderHeight.
   */
  public static int progressWheelSize=0x7f070027;
  public static int progressWheelMargin=0x7f070028;

  /**
   * These three descend as declared: margin 0x1f, score text 0x1e, table text 0x1d. The last comes
   * directly after mediumHeaderText at 0x1c.
   */
  public static int gameScoreTextMargin=0x7f07001f;
  public static int gameScoreText=0x7f07001e;
  public static int tableContentText=0x7f07001d;


  public static int moreItemHeight=0x7f070020;
  public static int moreItemText=0x7f070021;

  public static int settingsItemBigText=0x7f070022;
  public static int settingsItemSmallText=0x7f070023;

  public static int playersMenuHBottomGroupHeight=0x7f070024;
  public static int playersMenuHBottomGroupRMargin=0x7f070025;
  public static int playersMenuHBottomGroupBMargin=0x7f070026;

}
