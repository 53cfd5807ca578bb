package com.garvavio.flightui;

/**
 * Final, so it cannot be subclassed. It only holds the nested ResourceTypeIds holder. Loading or
 * initializing AppResources does not initialize ResourceTypeIds; the nested class is initialized
 * on its own, the first time one of its fields is read or written.
 */
public final class AppResources {

    /**
     * 应用程序生成资源项编号集类
     */
    public static final class ResourceTypeIds {
        /**
         * None of these fields is final. That means none is a constant expression. Callers do not
         * inline the values; they read the field at run time. The fields cannot be used as switch
         * case labels or as annotation values. Any code in the program can assign a new value, and
         * every later reader sees that new value. Each value is a positive int below
         * Integer.MAX_VALUE, so storing it in an int or comparing it as an int never overflows.
         */
        public static int areainfowrapper = 2131886355;
        public static int minordatacolumn = 2131886422;
        public static int table5DefRow4 = 2131886549;
        public static int progressbar003 = 2131886477;
        public static int table2Row2 = 2131886529;
        /**
         * The unsuffixed name and the "0" suffix are two different entries. Here title is
         * 2131886630 and title0 is 2131886631, and the values then run through title9 =
         * 2131886640. The same holds for areainfowrapper (2131886355) and areainfowrapper0
         * (2131886356), and for minordatacolumn and minordatacolumn0.
         */
        public static int title = 2131886630;
        /**
         * This follows the same naming rule: 0x7F12025A = 2131886682. Its neighbours res_7f12028e
         * (2131886734) and res_7f1202c5 (2131886789) work out the same way.
         */
        public static int res_7f12025a = 2131886682;
        public static int res_7f12028e = 2131886734;
        public static int res_7f1202c5 = 2131886789;
        /**
         * Java names are case-sensitive, so this field and alivableEdit are two separate fields
         * with two separate values: 2131886111 here and 2131886345 there. Several other pairs
         * differ only in letter case and also hold different values. These include
         * AlivableEditNum/alivableEditNum, AlivableIndicator/alivableIndicator,
         * Alivetitle/alivetitle, MsgTab/msgtab, MsgTitle/msgtitle, FlightMileage/flightmileage,
         * Fullscreen_content/fullscreen_content and WrapperSystems2/wrapperSystems2. Picking the
         * wrong case gives a different id without any compile error.
         */
        public static int AlivableEdit = 2131886111;
        public static int M_IDU_LEFT_Value1 = 2131886196;
        public static int M_IDU_RIGHT_Label1 = 2131886214;
        public static int M_SCU_TITLE = 2131886267;
        public static int SettingSystemItem1Left = 2131886319;
        public static int areainfowrapper0 = 2131886356;
        public static int minordatacolumn0 = 2131886423;
        public static int table5Def_RowWrapper3 = 2131886550;
        public static int radiogroupa1 = 2131886479;
        public static int table2Row3 = 2131886530;
        public static int title0 = 2131886631;
        public static int res_7f12025b = 2131886683;
        public static int res_7f12028f = 2131886735;
        public static int res_7f1202c6 = 2131886790;
        public static int AlivableEditNum = 2131886112;
        public static int M_IDU_LEFT_Value10 = 2131886197;
        public static int M_IDU_RIGHT_Label10 = 2131886215;
        public static int M_SCU_VALUE = 2131886268;
        public static int SettingSystemItem2Left = 2131886320;
        public static int edit_enginepanel = 2131886377;
        public static int minordatacolumn1 = 2131886424;
        public static int table5Def_RowWrapper4 = 2131886551;
        public static int radiogroupa2 = 2131886480;
        public static int table2Row4 = 2131886531;
        public static int title1 = 2131886632;
        public static int res_7f12025c = 2131886684;
        public static int res_7f120290 = 2131886736;
        public static int res_7f1202c7 = 2131886791;
        public static int AlivableIndicator = 2131886113;
        public static int Invalid = 2131886153;
        public static int M_IDU_RIGHT_Label11 = 2131886216;
        public static int M_SCU_WARNING = 2131886269;
        public static int Systems = 2131886321;
        public static int engineCellEditorContainer = 2131886378;
        public static int minordatacolumn2 = 2131886425;
        public static int table5Row1 = 2131886552;
        public static int radiogroupa3 = 2131886481;
        public static int table2Title = 2131886532;
        public static int title2 = 2131886633;
        public static int res_7f12025d = 2131886685;
        public static int res_7f120291 = 2131886737;
        public static int res_7f1202c8 = 2131886792;
        public static int AlivableLayout = 2131886114;
        public static int InvalidMsg = 2131886154;
        public static int M_IDU_RIGHT_Label12 = 2131886217;
        public static int M_SCU_WARNING_LABEL = 2131886270;
        public static int TabSystems = 2131886322;
        public static int engineCenterButton = 2131886379;
        public static int minordatacolumn3 = 2131886426;
        public static int table5Row2 = 2131886553;
        /**
         * Declaration order does not follow numeric order. This field, radiogroupa6 (2131886484),
         * is declared before radiogroupa4 (2131886482) and radiogroupa5 (2131886483). Code that
         * walks these fields in source or reflection order must not assume the values come out
         * ascending.
         */
        public static int radiogroupa6 = 2131886484;
        public static int table3Def = 2131886533;
        public static int title3 = 2131886634;
        public static int res_7f12025e = 2131886686;
        public static int res_7f120292 = 2131886738;
        public static int res_7f1202c9 = 2131886793;
        public static int AlivableWarning = 2131886115;
        public static int MainAirports = 2131886155;
        public static int M_IDU_RIGHT_Label3 = 2131886219;
        public static int M_TshowFullScreen_BottomInfo = 2131886271;
        public static int TailEngineSpeedTitle = 2131886323;
        public static int enginePickerContent = 2131886380;
        public static int minordatacolumn4 = 2131886427;
        public static int table5Row3 = 2131886554;
        public static int radiogroupa4 = 2131886482;
        public static int table3DefRow0 = 2131886534;
        public static int title4 = 2131886635;
        public static int res_7f12025f = 2131886687;
        public static int res_7f120293 = 2131886739;
        public static int res_7f1202ca = 2131886794;
        public static int Alivetitle = 2131886116;
        public static int MainWrapper = 2131886159;
        public static int M_IDU_RIGHT_Label4 = 2131886220;
        public static int M_TshowFullScreen_Content = 2131886272;
        public static int ThrottlePtViVAC = 2131886324;
        public static int enginepanelbutton = 2131886381;
        public static int minordatatable = 2131886428;
        public static int table5Row4 = 2131886555;
        public static int radiogroupa5 = 2131886483;
        public static int table3DefRow1 = 2131886535;
        public static int title5 = 2131886636;
        public static int res_7f120260 = 2131886688;
        public static int res_7f120294 = 2131886740;
        public static int res_7f1202cb = 2131886795;
        public static int AverageCruiseTemp = 2131886117;
        public static int MainNavBar = 2131886156;
        public static int M_IDU_RIGHT_Label5 = 2131886221;
        public static int M_TshowFullScreen_LeftSideBar = 2131886273;
        public static int ThrottlePtViViVAC = 2131886325;
        public static int engineradiogroup = 2131886382;
        public static int minordataview = 2131886429;
        public static int table5Row3_Wrapper = 2131886556;
        public static int radiogroupb1 = 2131886485;
        public static int table3DefRow3 = 2131886537;
        public static int title6 = 2131886637;
        public static int res_7f120261 = 2131886689;
        public static int res_7f120295 = 2131886741;
        public static int res_7f1202cc = 2131886796;
        public static int BottomFlightInfoBar = 2131886118;
        public static int MainPages = 2131886157;
        public static int M_IDU_RIGHT_Label6 = 2131886222;
        public static int M_TshowFullScreen_TabHost = 2131886274;
        public static int ToggleButton1 = 2131886326;
        public static int datarow = 2131886372;
        public static int minordataview1 = 2131886430;
        public static int table5Row4_Wrapper = 2131886557;
        public static int radiogroupb2 = 2131886486;
        public static int table3DefRow4 = 2131886538;
        public static int title7 = 2131886638;
        public static int res_7f120262 = 2131886690;
        public static int res_7f120296 = 2131886742;
        public static int ButtonBack = 2131886119;
        public static int MainReportView = 2131886158;
        public static int M_IDU_RIGHT_Label7 = 2131886223;
        public static int M_TshowFullScreen_TabWrapper = 2131886275;
        public static int ToggleButton2 = 2131886327;
        public static int datarow0 = 2131886373;
        public static int minordataview2 = 2131886431;
        public static int table5RpmSeperate = 2131886558;
        public static int radiogroupb3 = 2131886487;
        public static int table3Row0 = 2131886539;
        public static int title8 = 2131886639;
        public static int res_7f120263 = 2131886691;
        public static int res_7f120297 = 2131886743;
        public static int DT = 2131886120;
        public static int MainWrapperPage = 2131886160;
        public static int M_IDU_RIGHT_Label9 = 2131886224;
        public static int M_TshowFullScreen_TopInfo = 2131886276;
        public static int ToggleButton3 = 2131886328;
        public static int datarow1 = 2131886374;
        public static int minordataview3 = 2131886432;
        public static int table5Title = 2131886559;
        public static int radiogroupb4 = 2131886488;
        public static int table3Row1 = 2131886540;
        public static int title9 = 2131886640;
        public static int res_7f120264 = 2131886692;
        public static int res_7f120298 = 2131886744;
        public static int DTseperate = 2131886121;
        public static int MarineReportView = 2131886161;
        public static int M_IDU_RIGHT_MapRadMode = 2131886225;
        public static int M_TshowFullScreen_Wrapper = 2131886277;
        public static int Top_Wrapper = 2131886329;
        public static int datatableheader = 2131886375;
        public static int minordataview4 = 2131886433;
        public static int tablecomments = 2131886560;
        public static int radiogroupb5 = 2131886489;
        public static int table3Row2 = 2131886541;
        public static int valueChron = 2131886641;
        public static int res_7f120265 = 2131886693;
        public static int res_7f120299 = 2131886745;
        public static int DTslot = 2131886122;
        public static int MarineWrapperPage = 2131886162;
        public static int M_IDU_RIGHT_MapRdFSmType = 2131886226;
        public static int MilitaryWrapperPage = 2131886278;
        public static int Top_Wrapper_FlightInfoBar = 2131886330;
        public static int datatablewrapper = 2131886376;
        public static int minordataview5 = 2131886434;
        public static int tablefirst = 2131886561;
        public static int radiogroupb6 = 2131886490;
        public static int wrappersystems_left01_left = 2131886590;
        public static int value_information_engine = 2131886642;
        public static int res_7f120266 = 2131886694;
        public static int res_7f12029a = 2131886746;
        public static int EC_CT = 2131886123;
        public static int MsgTabCenterInfo = 2131886166;
        public static int M_IDU_RIGHT_MapRdMBSM = 2131886227;
        public static int NT = 2131886279;
        public static int TopcenterContent = 2131886331;
        public static int engineradiogroup0 = 2131886383;
        public static int minormessage = 2131886435;
        public static int tablefirst0 = 2131886562;
        public static int radiogroupc1 = 2131886491;
        /**
         * This is one of the res_ names, not a field in the wrapper or system group. Its value
         * 2131886591 = 0x7F1201FF follows the same hexadecimal rule.
         */
        public static int res_7f1201ff = 2131886591;
        public static int value_information_fuel = 2131886643;
        public static int res_7f120267 = 2131886695;
        public static int res_7f12029b = 2131886747;
        public static int EC_CTVAC = 2131886124;
        public static int MessageContent = 2131886163;
        public static int M_IDU_RIGHT_Value1 = 2131886232;
        public static int NT1 = 2131886280;
        public static int Travel = 2131886332;
        public static int engineradiogroup1 = 2131886384;
        public static int minormessage1 = 2131886436;
        public static int tablefirst1 = 2131886563;
        public static int radiogroupc2 = 2131886492;
        public static int a_mainwrapper = 2131886592;
        public static int value_information_temperature = 2131886644;
        public static int res_7f120268 = 2131886696;
        public static int res_7f12029c = 2131886748;
        public static int EC_PT = 2131886125;
        public static int MessageTitle = 2131886164;
        public static int M_IDU_RIGHT_OldTime = 2131886228;
        public static int NT_LEFT = 2131886281;
        public static int WnVAC = 2131886333;
        public static int engineradiogroup2 = 2131886385;
        public static int minormessage2 = 2131886437;
        public static int tablesecond = 2131886564;
        public static int radiogroupc3 = 2131886493;
        public static int back = 2131886593;
        public static int value_information_weather = 2131886645;
        public static int res_7f120269 = 2131886697;
        public static int res_7f12029d = 2131886749;
        public static int EC_PTVAC = 2131886126;
        public static int MsgTab = 2131886165;
        public static int M_IDU_RIGHT_RadNav = 2131886229;
        public static int NT_RIGHT = 2131886282;
        public static int WaterWrapperPage = 2131886334;
        public static int engineradiogroup3 = 2131886386;
        public static int minormessage3 = 2131886438;
        public static int tablesecond0 = 2131886565;
        public static int rowcontainer1 = 2131886494;
        public static int bthList = 2131886594;
        public static int value_information_windpm = 2131886646;
        public static int res_7f12026a = 2131886698;
        public static int res_7f12029e = 2131886750;
        public static int EC_TitleBar = 2131886127;
        public static int MsgTabLine = 2131886167;
        public static int M_IDU_RIGHT_SupportData = 2131886230;
        public static int Parameter = 2131886283;
        public static int WeatherReportView = 2131886335;
        public static int engineradiogroup4 = 2131886387;
        public static int minormessage4 = 2131886439;
        public static int tablesecond1 = 2131886566;
        public static int rowcontainer2 = 2131886495;
        public static int btnCancel = 2131886595;
        public static int value_information_winds = 2131886647;
        public static int res_7f12026b = 2131886699;
        public static int res_7f12029f = 2131886751;
        public static int EC_TitleBar_Corner = 2131886128;
        public static int MsgTabMessageInfo = 2131886168;
        public static int M_IDU_RIGHT_VerticalNavigation = 2131886231;
        public static int ParameterBar = 2131886284;
        public static int WrapperSystems = 2131886336;
        public static int engineradiogroup5 = 2131886388;
        public static int minormessage5 = 2131886440;
        public static int tabletitleCommon = 2131886567;
        public static int rowcontainer3 = 2131886496;
        public static int btnDone = 2131886596;
        public static int value_informationvalue = 2131886648;
        public static int res_7f12026c = 2131886700;
        public static int res_7f1202a0 = 2131886752;
        public static int EC_TitleBar_Flag = 2131886129;
        public static int MsgTabMarineReport = 2131886169;
        public static int M_IDU_RIGHT_Value10 = 2131886233;
        public static int ParameterBarAvgCT = 2131886285;
        public static int WrapperSystems0 = 2131886337;
        public static int engineradiogroup6 = 2131886389;
        /**
         * This field is 2131886441. MsgTab, declared elsewhere in this class, is 2131886165, so
         * the two are not interchangeable.
         */
        public static int msgtab = 2131886441;
        public static int tabletitleRPM = 2131886568;
        public static int scrollwrapper = 2131886497;
        public static int btn_airport_crane = 2131886597;
        public static int value_yafconfig_backlight_night_times = 2131886649;
        public static int res_7f12026d = 2131886701;
        public static int res_7f1202a1 = 2131886753;
        public static int EC_TitleBar_Wraper = 2131886130;
        public static int MsgTabWeatherReport = 2131886170;
        public static int M_IDU_RIGHT_Value11 = 2131886234;
        public static int ParameterBarAvgPT = 2131886286;
        public static int WrapperSystems1 = 2131886338;
        public static int engineradiogroup7 = 2131886390;
        public static int msgtab_centerinfo = 2131886442;
        public static int tailenginecell = 2131886569;
        public static int systemCellEditorContainer = 2131886498;
        public static int btn_airport_ehvd = 2131886598;
        public static int wrapper_engine = 2131886650;
        public static int res_7f12026e = 2131886702;
        public static int res_7f1202a2 = 2131886754;
        public static int EC_TitleContent = 2131886131;
        public static int M_IDU_LEFT_CapMode = 2131886175;
        public static int M_IDU_RIGHT_Value12 = 2131886235;
        public static int ParameterBarOAT = 2131886287;
        public static int WrapperSystems1Left = 2131886339;
        public static int engineradiogroup8 = 2131886391;
        public static int msgtab_marinereport = 2131886443;
        public static int tenginecenterbutton = 2131886570;
        public static int systemCenterButton = 2131886499;
        public static int btn_airport_information = 2131886599;
        public static int wrapper_fuel = 2131886651;
        public static int res_7f12026f = 2131886703;
        public static int res_7f1202a3 = 2131886755;
        public static int EC_TitleVAC = 2131886132;
        public static int MsgTitle = 2131886171;
        public static int M_IDU_RIGHT_Value2 = 2131886236;
        public static int ParameterBarSAT = 2131886288;
        public static int WrapperSystems2 = 2131886340;
        public static int engineselector = 2131886392;
        public static int msgtab_messageinfo = 2131886444;
        public static int titlebar = 2131886571;
        public static int systemPickerContent = 2131886500;
        public static int btn_airport_navigation = 2131886600;
        public static int wrapper_information_temperature = 2131886652;
        public static int res_7f120270 = 2131886704;
        public static int res_7f1202a4 = 2131886756;
        public static int EngineAlivable = 2131886133;
        public static int M_IDU_LEFT_AskCapMode = 2131886172;
        public static int M_IDU_RIGHT_Value3 = 2131886237;
        public static int PlaneState = 2131886289;
        public static int WrapperSystems2Left = 2131886341;
        public static int engineselector0 = 2131886393;
        public static int msgtab_weatherreport = 2131886445;
        public static int titlebarleftbutton = 2131886572;
        public static int systempanelbutton = 2131886501;
        public static int chronItem = 2131886601;
        public static int wrapper_information_weather = 2131886653;
        public static int res_7f120271 = 2131886705;
        public static int res_7f1202a5 = 2131886757;
        /**
         * For names of the form res_7f12xxxx, the name spells the field's own value in
         * hexadecimal. Here 0x7F120000 = 2131886080. Each step of one in the hexadecimal suffix
         * adds one to the value. For example, res_7f12025a is 2131886080 + 0x25a (602) =
         * 2131886682. If you change the value of one of these fields, the name no longer matches
         * it.
         */
        public static int res_7f120000 = 2131886080;
        public static int EngineLeft = 2131886134;
        public static int M_IDU_LEFT_AutoManual = 2131886173;
        public static int M_IDU_RIGHT_Value5 = 2131886238;
        public static int PlaneStateAirport = 2131886290;
        public static int WrapperSystems3 = 2131886342;
        public static int engineselector1 = 2131886394;
        public static int msgtabandcontent = 2131886446;
        public static int titlebarrightbutton = 2131886573;
        public static int systemselector = 2131886502;
        public static int column = 2131886602;
        public static int wrapper_information_wind = 2131886654;
        public static int res_7f120272 = 2131886706;
        public static int res_7f1202a6 = 2131886758;
        public static int res_7f120001 = 2131886081;
        public static int EngineLeftAlive = 2131886135;
        public static int M_IDU_LEFT_CAC = 2131886174;
        public static int M_IDU_RIGHT_Value6 = 2131886239;
        public static int PlaneStateCape = 2131886291;
        public static int aliveIndicator = 2131886348;
        public static int engineselector2 = 2131886395;
        public static int msgtitle = 2131886447;
        public static int vdrwraperview = 2131886574;
        /**
         * This field, systemselector7 (2131886510), is declared before systemselector0 through
         * systemselector6 (2131886503 to 2131886509). Sort by value, not by position, when order
         * matters.
         */
        public static int systemselector7 = 2131886510;
        public static int column5 = 2131886608;
        public static int wrapper_list = 2131886655;
        public static int res_7f120273 = 2131886707;
        public static int res_7f1202a7 = 2131886759;
        public static int res_7f120002 = 2131886082;
        public static int EngineRight = 2131886136;
        public static int M_IDU_LEFT_CoFlApDis = 2131886176;
        public static int M_IDU_RIGHT_Value7 = 2131886240;
        public static int PlaneStateHeight = 2131886292;
        public static int WrapperSystems3Left = 2131886343;
        public static int engineselector3 = 2131886396;
        public static int option1 = 2131886448;
        /**
         * Only the case of the first letter separates this field from WrapperSystems1Left. Their
         * values differ: 2131886575 here and 2131886339 there.
         */
        public static int wrapperSystems1Left = 2131886575;
        public static int systemselector0 = 2131886503;
        public static int column6 = 2131886609;
        public static int wrapper_pattern_image_indicator = 2131886656;
        public static int res_7f120274 = 2131886708;
        public static int res_7f1202a8 = 2131886760;
        public static int res_7f120003 = 2131886083;
        public static int EngineRightAlive = 2131886137;
        public static int M_IDU_LEFT_GS = 2131886177;
        public static int M_IDU_RIGHT_Value9 = 2131886241;
        public static int PlaneStateSpeed = 2131886293;
        public static int WrapperSystems0Left = 2131886344;
        public static int engineselector4 = 2131886397;
        public static int option2 = 2131886449;
        /**
         * This field is 2131886576. WrapperSystems2, with a capital W, is 2131886340.
         */
        public static int wrapperSystems2 = 2131886576;
        public static int systemselector1 = 2131886504;
        public static int column0 = 2131886603;
        public static int wrapper_pattern_titlebar = 2131886657;
        public static int res_7f120275 = 2131886709;
        public static int res_7f1202a9 = 2131886761;
        public static int res_7f120004 = 2131886084;
        public static int FlightInfoBar = 2131886138;
        public static int M_IDU_LEFT_GSm = 2131886178;
        public static int M_IN_BIL_DATA_ROUND_BUTTON = 2131886242;
        public static int ProgressBar00 = 2131886294;
        /**
         * This is the lower-case counterpart of AlivableEdit. The value here is 2131886345, not
         * 2131886111.
         */
        public static int alivableEdit = 2131886345;
        public static int engineselector5 = 2131886398;
        public static int option3 = 2131886450;
        public static int wrapperSystems2Left = 2131886577;
        public static int systemselector2 = 2131886505;
        public static int column1 = 2131886604;
        public static int wrapper_waitting = 2131886658;
        public static int res_7f120276 = 2131886710;
        public static int res_7f1202aa = 2131886762;
        public static int res_7f120005 = 2131886085;
        public static int FlightMileage = 2131886139;
        public static int M_IDU_LEFT_Group1 = 2131886179;
        public static int M_IN_BIL_DATA_ROUND_CONTENT_RELATIVE_LAYOUT = 2131886243;
        public static int ProgressBar01 = 2131886295;
        public static int alivableEditNum = 2131886346;
        public static int engineselector6 = 2131886399;
        public static int option4 = 2131886451;
        public static int wrapperSystems3 = 2131886578;
        public static int systemselector3 = 2131886506;
        public static int column2 = 2131886605;
        public static int wrapper_windpm = 2131886659;
        public static int res_7f12027b = 2131886715;
        public static int res_7f1202ab = 2131886763;
        public static int res_7f120006 = 2131886086;
        /**
         * This is 2131886140. The lower-case fullscreen_content is a different field with the
         * value 2131886405.
         */
        public static int Fullscreen_content = 2131886140;
        public static int M_IDU_LEFT_Group2 = 2131886180;
        public static int M_IN_BIL_DATA_ROUND_DIAMOND_LINEAR_LAYOUT = 2131886244;
        public static int ProgressBar02 = 2131886296;
        public static int alivableIndicator = 2131886347;
        public static int engineselector7 = 2131886400;
        public static int param1 = 2131886452;
        public static int wrapperSystems3Left = 2131886579;
        public static int systemselector4 = 2131886507;
        public static int column3 = 2131886606;
        public static int res_7f120244 = 2131886660;
        public static int res_7f120277 = 2131886711;
        public static int res_7f1202ac = 2131886764;
        public static int res_7f120007 = 2131886087;
        public static int Fullscreen_content_controls = 2131886141;
        public static int M_IDU_LEFT_Group7 = 2131886185;
        public static int M_IN_BIL_DATA_ROUND_TEXTVIEW = 2131886245;
        public static int ProgressBar03 = 2131886297;
        public static int alivetitle = 2131886349;
        public static int engineselector8 = 2131886401;
        public static int param1_divider1 = 2131886453;
        public static int wrapper_FlightInfoBar = 2131886580;
        public static int systemselector5 = 2131886508;
        public static int column4 = 2131886607;
        public static int res_7f120245 = 2131886661;
        public static int res_7f120278 = 2131886712;
        public static int res_7f1202ad = 2131886765;
        public static int res_7f12000a = 2131886090;
        public static int GYT = 2131886142;
        public static int M_IDU_LEFT_Group3 = 2131886181;
        public static int M_IN_BUTTON_ID_BACK = 2131886246;
        public static int PullUpLoading = 2131886298;
        public static int aowdmdecrease = 2131886350;
        public static int figure001 = 2131886402;
        public static int param1_divider2 = 2131886454;
        public static int wrapper_Parameter = 2131886581;
        public static int systemselector6 = 2131886509;
        public static int column7 = 2131886610;
        public static int res_7f120246 = 2131886662;
        public static int res_7f120279 = 2131886713;
        public static int res_7f1202ae = 2131886766;
        public static int res_7f12000b = 2131886091;
        public static int GYT_LEFT = 2131886143;
        public static int M_IDU_LEFT_Group4 = 2131886182;
        public static int M_IN_BUTTON_ID_CENTER = 2131886247;
        public static int QnhQne = 2131886299;
        public static int areainfowrapper1 = 2131886357;
        public static int flightloading = 2131886403;
        public static int param1_fpm = 2131886455;
        public static int wrapper_ParameterDiamond = 2131886582;
        public static int systemselector8 = 2131886511;
        public static int column8 = 2131886611;
        public static int res_7f120247 = 2131886663;
        public static int res_7f12027a = 2131886714;
        public static int res_7f1202af = 2131886767;
        public static int res_7f12000c = 2131886092;
        public static int GYT_RIGHT = 2131886144;
        public static int M_IDU_LEFT_Group5 = 2131886183;
        public static int M_IN_BUTTON_ID_X = 2131886253;
        public static int RmtCell = 2131886300;
        public static int areainfowrapper2 = 2131886358;
        public static int flightmileage = 2131886404;
        public static int param1_row1 = 2131886456;
        public static int wrapperairportinfo = 2131886583;
        public static int table1Def = 2131886512;
        public static int column9 = 2131886612;
        public static int res_7f120248 = 2131886664;
        public static int res_7f12027c = 2131886716;
        public static int res_7f1202b0 = 2131886768;
        public static int res_7f12000d = 2131886093;
        public static int IAS = 2131886145;
        public static int M_IDU_LEFT_Group6 = 2131886184;
        public static int M_IN_ENG = 2131886254;
        public static int ROW_00_LAYOUT = 2131886301;
        public static int areainfowrapper3 = 2131886359;
        /**
         * This field is 2131886405. Fullscreen_content, with a capital F, is 2131886140, and
         * fullscreen_content_controls (2131886406) likewise differs from
         * Fullscreen_content_controls (2131886141).
         */
        public static int fullscreen_content = 2131886405;
        public static int param1_row2 = 2131886457;
        public static int wrapperegdt = 2131886584;
        public static int table1DefRow1 = 2131886513;
        public static int forward = 2131886613;
        public static int res_7f120249 = 2131886665;
        public static int res_7f12027d = 2131886717;
        public static int res_7f1202b1 = 2131886769;
        public static int res_7f12000e = 2131886094;
        public static int IVI = 2131886146;
        public static int M_IDU_RIGHT_Group5 = 2131886207;
        public static int M_IN_BUTTON_ID_MIN = 2131886248;
        public static int ROW_00_LEFT = 2131886302;
        public static int areainfowrapper4 = 2131886360;
        public static int fullscreen_content_controls = 2131886406;
        public static int param1_row3 = 2131886458;
        public static int wrappersystems2rows = 2131886585;
        public static int table1Title = 2131886521;
        public static int line = 2131886614;
        public static int res_7f12024a = 2131886666;
        public static int res_7f12027e = 2131886718;
        public static int res_7f1202b2 = 2131886770;
        public static int res_7f12000f = 2131886095;
        public static int IasViI = 2131886147;
        public static int M_IDU_RIGHT_Group6 = 2131886208;
        public static int M_IN_BUTTON_ID_MORE = 2131886249;
        public static int ROW_00_LEFT_CELL = 2131886303;
        public static int areainfowrapper5 = 2131886361;
        public static int fulltabhost = 2131886407;
        public static int param1_row4 = 2131886459;
        public static int wrappersystems3rows = 2131886586;
        public static int table1DefRow2 = 2131886514;
        public static int line0 = 2131886615;
        public static int res_7f12024b = 2131886667;
        public static int res_7f12027f = 2131886719;
        public static int res_7f1202b3 = 2131886771;
        public static int res_7f120011 = 2131886097;
        public static int IasViVAC = 2131886148;
        public static int M_IDU_RIGHT_Group7 = 2131886209;
        public static int M_IN_BUTTON_ID_MSG = 2131886250;
        public static int ROW_00_RIGHT = 2131886304;
        public static int areainfowrapper6 = 2131886362;
        public static int fulltabwrapper = 2131886408;
        public static int param2 = 2131886460;
        public static int wrappersystemsemptyrow = 2131886587;
        public static int table1DefRow3 = 2131886515;
        public static int line1 = 2131886616;
        public static int res_7f12024c = 2131886668;
        public static int res_7f120280 = 2131886720;
        public static int res_7f1202b4 = 2131886772;
        public static int res_7f120010 = 2131886096;
        public static int IntegratedDisplayTable = 2131886149;
        public static int M_IDU_LEFT_Value11 = 2131886198;
        public static int M_IN_BUTTON_ID_MSG1 = 2131886251;
        public static int ROW_00_RIGHT_CELL = 2131886305;
        public static int areainfowrapper7 = 2131886363;
        public static int fullvdrwraperview = 2131886409;
        public static int param2_divider = 2131886461;
        public static int wrappersystems_left00 = 2131886588;
        public static int table1DefRow4 = 2131886516;
        public static int line2 = 2131886617;
        public static int res_7f12024d = 2131886669;
        public static int res_7f120281 = 2131886721;
        public static int res_7f1202b5 = 2131886773;
        public static int res_7f120012 = 2131886098;
        public static int IntegratedDisplayTableDT = 2131886150;
        public static int M_IDU_LEFT_Value2 = 2131886199;
        public static int M_IN_BUTTON_ID_MSG2 = 2131886252;
        public static int ROW_01_LAYOUT = 2131886306;
        public static int buttoncenter = 2131886364;
        public static int fullvdrwraperview_topmessage = 2131886410;
        public static int param2_row1 = 2131886462;
        public static int pattern_anim_progress = 2131886466;
        public static int table1Row1 = 2131886517;
        public static int line3 = 2131886618;
        public static int res_7f12024e = 2131886670;
        public static int res_7f120282 = 2131886722;
        public static int res_7f1202b9 = 2131886777;
        public static int res_7f120013 = 2131886099;
        public static int IntegratedDisplayTableEC = 2131886151;
        public static int M_IDU_RIGHT_ApCmd = 2131886200;
        public static int M_IN_ENG_BUTTON = 2131886255;
        public static int ROW_01_LEFT = 2131886307;
        public static int buttoncenterRight = 2131886365;
        public static int header_wrapper = 2131886411;
        public static int param2_row2 = 2131886463;
        public static int pattern_backtotop_indicator = 2131886467;
        public static int table1Row2 = 2131886518;
        public static int line4 = 2131886619;
        public static int res_7f12024f = 2131886671;
        public static int res_7f120283 = 2131886723;
        public static int res_7f1202ba = 2131886778;
        public static int res_7f120014 = 2131886100;
        public static int IntegratedDisplayTableGYT = 2131886152;
        public static int M_IDU_RIGHT_Band = 2131886201;
        public static int M_IN_RAM_BUTTON = 2131886256;
        public static int ROW_01_LEFT_CELL = 2131886308;
        public static int buttoncenterbottom = 2131886366;
        public static int headerleft = 2131886412;
        public static int param2_row3 = 2131886464;
        public static int pattern_pull_indicator = 2131886468;
        public static int table1Row3 = 2131886519;
        public static int line5 = 2131886620;
        public static int res_7f120250 = 2131886672;
        public static int res_7f120284 = 2131886724;
        public static int res_7f1202bb = 2131886779;
        public static int res_7f120015 = 2131886101;
        public static int M_IDU_LEFT_Head1 = 2131886186;
        public static int M_IDU_RIGHT_GSm = 2131886202;
        public static int M_IN_TITLE = 2131886257;
        public static int ROW_01_RIGHT = 2131886309;
        public static int buttoncentertop = 2131886367;
        public static int headerright = 2131886413;
        public static int param2_row4 = 2131886465;
        public static int pattern_pull_text = 2131886469;
    }
}
