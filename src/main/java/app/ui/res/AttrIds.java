/*
 * Holds 228 named int constants, one per attribute name, declared in case-sensitive alphabetical
 * order with values that strictly increase from 2130903041 to 2130903879. The class has no methods
 * or state beyond these fields. Each field is a static final int set from a literal, so Java
 * treats it as a compile-time constant and copies the value into every class that reads it. A
 * changed value reaches those readers only after they are recompiled too.
 */
package app.ui.res;

public final class AttrIds {
    /**
     * The first 32 constants, through actionProviderClass, take consecutive values 2130903041 to
     * 2130903072, each exactly one above the previous.
     */
    public static final int actionBarDivider = 2130903041;

    public static final int actionBarItemBackground = 2130903042;

    public static final int actionBarPopupTheme = 2130903043;

    public static final int actionBarSize = 2130903044;

    public static final int actionBarSplitStyle = 2130903045;

    public static final int actionBarStyle = 2130903046;

    public static final int actionBarTabBarStyle = 2130903047;

    public static final int actionBarTabStyle = 2130903048;

    public static final int actionBarTabTextStyle = 2130903049;

    public static final int actionBarTheme = 2130903050;

    public static final int actionBarWidgetTheme = 2130903051;

    public static final int actionButtonStyle = 2130903052;

    public static final int actionDropDownStyle = 2130903053;

    public static final int actionLayout = 2130903054;

    public static final int actionMenuTextAppearance = 2130903055;

    public static final int actionMenuTextColor = 2130903056;

    public static final int actionModeBackground = 2130903057;

    public static final int actionModeCloseButtonStyle = 2130903058;

    public static final int actionModeCloseDrawable = 2130903059;

    public static final int actionModeCopyDrawable = 2130903060;

    public static final int actionModeCutDrawable = 2130903061;

    public static final int actionModeFindDrawable = 2130903062;

    public static final int actionModePasteDrawable = 2130903063;

    public static final int actionModePopupWindowStyle = 2130903064;

    public static final int actionModeSelectAllDrawable = 2130903065;

    public static final int actionModeShareDrawable = 2130903066;

    public static final int actionModeSplitBackground = 2130903067;

    public static final int actionModeStyle = 2130903068;

    public static final int actionModeWebSearchDrawable = 2130903069;

    public static final int actionOverflowButtonStyle = 2130903070;

    public static final int actionOverflowMenuStyle = 2130903071;

    public static final int actionProviderClass = 2130903072;

    /**
     * actionViewClass jumps by 2, from 2130903072 to 2130903074, so a value between neighbours
     * such as 2130903073 names no field here and lookups by value cannot assume a dense range.
     */
    public static final int actionViewClass = 2130903074;

    /**
     * Four above actionViewClass (2130903078 minus 2130903074); gap sizes vary and follow no
     * pattern that code could compute.
     */
    public static final int activityChooserViewStyle = 2130903078;

    /**
     * alertDialogButtonGroupStyle through alpha form a consecutive run of six values, 2130903082
     * to 2130903087.
     */
    public static final int alertDialogButtonGroupStyle = 2130903082;

    public static final int alertDialogCenterButtons = 2130903083;

    public static final int alertDialogStyle = 2130903084;

    public static final int alertDialogTheme = 2130903085;

    public static final int allowStacking = 2130903086;

    public static final int alpha = 2130903087;

    /**
     * arrowHeadLength, arrowShaftLength and autoCompleteTextViewStyle run consecutively from
     * 2130903092 to 2130903094.
     */
    public static final int arrowHeadLength = 2130903092;

    public static final int arrowShaftLength = 2130903093;

    public static final int autoCompleteTextViewStyle = 2130903094;

    /**
     * background at 2130903100 is 7 below backgroundSplit, after which the next three names run
     * consecutively up to 2130903110.
     */
    public static final int background = 2130903100;

    public static final int backgroundSplit = 2130903107;

    public static final int backgroundStacked = 2130903108;

    public static final int backgroundTint = 2130903109;

    public static final int backgroundTintMode = 2130903110;

    /**
     * barLength at 2130903115 is followed by borderlessButtonStyle at 2130903132, a gap of 17.
     */
    public static final int barLength = 2130903115;

    public static final int borderlessButtonStyle = 2130903132;

    /**
     * The five buttonBar names run consecutively from 2130903148 to 2130903152.
     */
    public static final int buttonBarButtonStyle = 2130903148;

    public static final int buttonBarNegativeButtonStyle = 2130903149;

    public static final int buttonBarNeutralButtonStyle = 2130903150;

    public static final int buttonBarPositiveButtonStyle = 2130903151;

    public static final int buttonBarStyle = 2130903152;

    public static final int buttonGravity = 2130903154;

    public static final int buttonPanelSideLayout = 2130903156;

    public static final int buttonStyle = 2130903158;

    public static final int buttonStyleSmall = 2130903159;

    public static final int buttonTint = 2130903160;

    public static final int buttonTintMode = 2130903161;

    /**
     * checkboxStyle 2130903173 and checkedTextViewStyle 2130903180 are followed by closeIcon at
     * 2130903219, a jump of 39.
     */
    public static final int checkboxStyle = 2130903173;

    public static final int checkedTextViewStyle = 2130903180;

    public static final int closeIcon = 2130903219;

    public static final int closeItemLayout = 2130903226;

    public static final int collapseContentDescription = 2130903227;

    public static final int collapseIcon = 2130903228;

    /**
     * color through colorControlNormal run consecutively from 2130903231 to 2130903237, seven
     * values.
     */
    public static final int color = 2130903231;

    public static final int colorAccent = 2130903232;

    public static final int colorBackgroundFloating = 2130903233;

    public static final int colorButtonNormal = 2130903234;

    public static final int colorControlActivated = 2130903235;

    public static final int colorControlHighlight = 2130903236;

    public static final int colorControlNormal = 2130903237;

    /**
     * colorPrimary and colorPrimaryDark take adjacent values 2130903245 and 2130903246.
     */
    public static final int colorPrimary = 2130903245;

    public static final int colorPrimaryDark = 2130903246;

    public static final int colorSwitchThumbNormal = 2130903253;

    public static final int commitIcon = 2130903266;

    /**
     * The six contentInset names run consecutively from 2130903271 to 2130903276.
     */
    public static final int contentInsetEnd = 2130903271;

    public static final int contentInsetEndWithActions = 2130903272;

    public static final int contentInsetLeft = 2130903273;

    public static final int contentInsetRight = 2130903274;

    public static final int contentInsetStart = 2130903275;

    public static final int contentInsetStartWithNavigation = 2130903276;

    public static final int controlBackground = 2130903283;

    /**
     * customNavigationLayout is 35 above controlBackground (2130903318 minus 2130903283).
     */
    public static final int customNavigationLayout = 2130903318;

    public static final int defaultQueryHint = 2130903326;

    /**
     * dialogPreferredPadding through dividerVertical run consecutively from 2130903329 to
     * 2130903335, seven values.
     */
    public static final int dialogPreferredPadding = 2130903329;

    public static final int dialogTheme = 2130903330;

    public static final int displayOptions = 2130903331;

    public static final int divider = 2130903332;

    public static final int dividerHorizontal = 2130903333;

    public static final int dividerPadding = 2130903334;

    public static final int dividerVertical = 2130903335;

    public static final int drawableSize = 2130903340;

    public static final int drawerArrowStyle = 2130903345;

    /**
     * dropDownListViewStyle sorts before dropdownListPreferredItemHeight because uppercase D
     * precedes lowercase d, which shows the order is case-sensitive; the run continues to
     * elevation at 2130903352.
     */
    public static final int dropDownListViewStyle = 2130903347;

    public static final int dropdownListPreferredItemHeight = 2130903348;

    public static final int editTextBackground = 2130903349;

    public static final int editTextColor = 2130903350;

    public static final int editTextStyle = 2130903351;

    public static final int elevation = 2130903352;

    /**
     * expandActivityOverflowButtonDrawable at 2130903374 is 39 below gapBetweenBars at 2130903413.
     */
    public static final int expandActivityOverflowButtonDrawable = 2130903374;

    public static final int gapBetweenBars = 2130903413;

    public static final int goIcon = 2130903415;

    public static final int height = 2130903420;

    public static final int hideOnContentScroll = 2130903426;

    public static final int homeAsUpIndicator = 2130903432;

    public static final int homeLayout = 2130903433;

    public static final int icon = 2130903436;

    public static final int iconifiedByDefault = 2130903444;

    public static final int imageButtonStyle = 2130903447;

    public static final int indeterminateProgressStyle = 2130903450;

    public static final int initialActivityCount = 2130903451;

    public static final int isLightTheme = 2130903453;

    public static final int itemPadding = 2130903463;

    /**
     * layout at 2130903485 is followed by listChoiceBackgroundIndicator at 2130903551, a gap of
     * 66, the widest between neighbours in this class.
     */
    public static final int layout = 2130903485;

    public static final int listChoiceBackgroundIndicator = 2130903551;

    /**
     * listDividerAlertDialog through listPreferredItemHeightSmall run consecutively from
     * 2130903554 to 2130903561, and the next name skips 2130903562.
     */
    public static final int listDividerAlertDialog = 2130903554;

    public static final int listItemLayout = 2130903555;

    public static final int listLayout = 2130903556;

    public static final int listMenuViewStyle = 2130903557;

    public static final int listPopupWindowStyle = 2130903558;

    public static final int listPreferredItemHeight = 2130903559;

    public static final int listPreferredItemHeightLarge = 2130903560;

    public static final int listPreferredItemHeightSmall = 2130903561;

    public static final int listPreferredItemPaddingLeft = 2130903563;

    public static final int listPreferredItemPaddingRight = 2130903564;

    /**
     * logo and logoDescription are adjacent at 2130903566 and 2130903567; maxButtonHeight follows
     * 38 later at 2130903605.
     */
    public static final int logo = 2130903566;

    public static final int logoDescription = 2130903567;

    public static final int maxButtonHeight = 2130903605;

    public static final int measureWithLargestChild = 2130903611;

    public static final int multiChoiceItemLayout = 2130903615;

    public static final int navigationContentDescription = 2130903617;

    public static final int navigationIcon = 2130903618;

    public static final int navigationMode = 2130903619;

    public static final int overlapAnchor = 2130903624;

    public static final int paddingBottomNoButtons = 2130903625;

    public static final int paddingEnd = 2130903627;

    /**
     * paddingStart through panelMenuListWidth run consecutively from 2130903630 to 2130903634.
     */
    public static final int paddingStart = 2130903630;

    public static final int paddingTopNoTitle = 2130903631;

    public static final int panelBackground = 2130903632;

    public static final int panelMenuListTheme = 2130903633;

    public static final int panelMenuListWidth = 2130903634;

    public static final int popupMenuStyle = 2130903650;

    public static final int popupTheme = 2130903651;

    public static final int popupWindowStyle = 2130903652;

    public static final int preserveIconSpacing = 2130903656;

    public static final int progressBarPadding = 2130903658;

    public static final int progressBarStyle = 2130903659;

    public static final int queryBackground = 2130903661;

    public static final int queryHint = 2130903662;

    public static final int radioButtonStyle = 2130903663;

    public static final int ratingBarStyle = 2130903665;

    public static final int ratingBarStyleIndicator = 2130903666;

    public static final int ratingBarStyleSmall = 2130903667;

    /**
     * searchHintIcon through selectableItemBackgroundBorderless run consecutively from 2130903690
     * to 2130903695, six values.
     */
    public static final int searchHintIcon = 2130903690;

    public static final int searchIcon = 2130903691;

    public static final int searchViewStyle = 2130903692;

    public static final int seekBarStyle = 2130903693;

    public static final int selectableItemBackground = 2130903694;

    public static final int selectableItemBackgroundBorderless = 2130903695;

    public static final int showAsAction = 2130903702;

    public static final int showDividers = 2130903703;

    public static final int showText = 2130903705;

    public static final int showTitle = 2130903706;

    public static final int singleChoiceItemLayout = 2130903708;

    public static final int spinBars = 2130903720;

    public static final int spinnerDropDownItemStyle = 2130903722;

    public static final int spinnerStyle = 2130903723;

    public static final int splitTrack = 2130903724;

    public static final int srcCompat = 2130903725;

    /**
     * The only name containing underscores; it still sorts between srcCompat and subMenuArrow
     * because t falls between r and u.
     */
    public static final int state_above_anchor = 2130903733;

    public static final int subMenuArrow = 2130903744;

    public static final int submitBackground = 2130903745;

    /**
     * subMenuArrow at 2130903744 through subtitleTextStyle at 2130903749 form one consecutive run
     * of six.
     */
    public static final int subtitle = 2130903746;

    public static final int subtitleTextAppearance = 2130903747;

    public static final int subtitleTextColor = 2130903748;

    public static final int subtitleTextStyle = 2130903749;

    public static final int suggestionRowLayout = 2130903753;

    public static final int switchMinWidth = 2130903757;

    public static final int switchPadding = 2130903758;

    /**
     * The four switch names run consecutively from 2130903757 to 2130903760.
     */
    public static final int switchStyle = 2130903759;

    public static final int switchTextAppearance = 2130903760;

    /**
     * textAllCaps is 28 above switchTextAppearance (2130903788 minus 2130903760).
     */
    public static final int textAllCaps = 2130903788;

    public static final int textAppearanceLargePopupMenu = 2130903799;

    public static final int textAppearanceListItem = 2130903801;

    public static final int textAppearanceListItemSmall = 2130903803;

    public static final int textAppearancePopupMenuHeader = 2130903805;

    public static final int textAppearanceSearchResultSubtitle = 2130903806;

    public static final int textAppearanceSearchResultTitle = 2130903807;

    public static final int textAppearanceSmallPopupMenu = 2130903808;

    public static final int textColorAlertDialogListItem = 2130903811;

    public static final int textColorSearchUrl = 2130903812;

    public static final int theme = 2130903818;

    public static final int thickness = 2130903820;

    public static final int thumbTextPadding = 2130903824;

    public static final int thumbTint = 2130903825;

    public static final int thumbTintMode = 2130903826;

    public static final int tickMark = 2130903830;

    public static final int tickMarkTint = 2130903831;

    public static final int tickMarkTintMode = 2130903832;

    /**
     * title at 2130903835 is followed by nine consecutive title values from 2130903837 to
     * 2130903845.
     */
    public static final int title = 2130903835;

    public static final int titleMargin = 2130903837;

    public static final int titleMarginBottom = 2130903838;

    public static final int titleMarginEnd = 2130903839;

    public static final int titleMarginStart = 2130903840;

    public static final int titleMarginTop = 2130903841;

    /**
     * titleMargins sorts after titleMarginTop because lowercase s follows uppercase T in character
     * order.
     */
    public static final int titleMargins = 2130903842;

    public static final int titleTextAppearance = 2130903843;

    public static final int titleTextColor = 2130903844;

    public static final int titleTextStyle = 2130903845;

    public static final int toolbarNavigationButtonStyle = 2130903848;

    public static final int toolbarStyle = 2130903849;

    public static final int track = 2130903854;

    public static final int trackTint = 2130903859;

    public static final int trackTintMode = 2130903860;

    /**
     * voiceIcon through windowNoTitle form the last consecutive run, eleven values from 2130903869
     * to 2130903879.
     */
    public static final int voiceIcon = 2130903869;

    public static final int windowActionBar = 2130903870;

    public static final int windowActionBarOverlay = 2130903871;

    public static final int windowActionModeOverlay = 2130903872;

    public static final int windowFixedHeightMajor = 2130903873;

    public static final int windowFixedHeightMinor = 2130903874;

    public static final int windowFixedWidthMajor = 2130903875;

    public static final int windowFixedWidthMinor = 2130903876;

    public static final int windowMinWidthMajor = 2130903877;

    public static final int windowMinWidthMinor = 2130903878;

    /**
     * The largest value here, 16579768 below Integer.MAX_VALUE. It exceeds the first value by 838,
     * so with 228 fields, 611 values inside that span have no name.
     */
    public static final int windowNoTitle = 2130903879;
}
