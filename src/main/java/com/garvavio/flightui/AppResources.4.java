package com.garvavio.flightui;

/**
 * Android resource identifiers.
 */
public final class AppResources {
	/**
	 * Holds the drawable identifiers. Every value here lies between 2131231152 and 2131231642, a
	 * range separate from the one used by Id below. Both kinds are plain int, so the compiler will
	 * not catch a drawable identifier passed where a view identifier is expected, or the other way
	 * round.
	 */
	public static final class DrawableIds {
		/**
		 * Each field name ends in the very value it holds, so code that names a field depends on
		 * that number. If a value changes, rename the field too, or the name will point at a
		 * different number than it shows. The fields are static but not final. Any code can
		 * therefore reassign them at runtime, and every read sees the current value. Because they
		 * are not compile-time constants, javac does not inline them into callers, and they cannot
		 * be used as switch case labels.
		 */
		public static int drawableRes2131231178 = 2131231178;

		public static int drawableRes2131231230 = 2131231230;

		public static int drawableRes2131231366 = 2131231366;

		public static int drawableRes2131231541 = 2131231541;

		public static int drawableRes2131231593 = 2131231593;

		public static int drawableRes2131231179 = 2131231179;

		public static int drawableRes2131231231 = 2131231231;

		public static int drawableRes2131231367 = 2131231367;

		public static int drawableRes2131231542 = 2131231542;

		public static int drawableRes2131231594 = 2131231594;

		public static int drawableRes2131231180 = 2131231180;

		public static int drawableRes2131231232 = 2131231232;

		public static int drawableRes2131231368 = 2131231368;

		public static int drawableRes2131231543 = 2131231543;

		public static int drawableRes2131231595 = 2131231595;

		public static int drawableRes2131231181 = 2131231181;

		public static int drawableRes2131231233 = 2131231233;

		public static int drawableRes2131231369 = 2131231369;

		public static int drawableRes2131231544 = 2131231544;

		public static int drawableRes2131231596 = 2131231596;

		public static int drawableRes2131231182 = 2131231182;

		public static int drawableRes2131231234 = 2131231234;

		public static int drawableRes2131231370 = 2131231370;

		public static int drawableRes2131231545 = 2131231545;

		public static int drawableRes2131231597 = 2131231597;

		public static int drawableRes2131231183 = 2131231183;

		public static int drawableRes2131231235 = 2131231235;

		public static int drawableRes2131231371 = 2131231371;

		public static int drawableRes2131231546 = 2131231546;

		public static int drawableRes2131231598 = 2131231598;

		public static int drawableRes2131231184 = 2131231184;

		public static int drawableRes2131231236 = 2131231236;

		public static int drawableRes2131231372 = 2131231372;

		public static int drawableRes2131231547 = 2131231547;

		public static int drawableRes2131231599 = 2131231599;

		public static int drawableRes2131231185 = 2131231185;

		public static int drawableRes2131231237 = 2131231237;

		public static int drawableRes2131231373 = 2131231373;

		public static int drawableRes2131231548 = 2131231548;

		public static int drawableRes2131231600 = 2131231600;

		public static int drawableRes2131231186 = 2131231186;

		public static int drawableRes2131231240 = 2131231240;

		public static int drawableRes2131231374 = 2131231374;

		public static int drawableRes2131231549 = 2131231549;

		public static int drawableRes2131231601 = 2131231601;

		public static int drawableRes2131231187 = 2131231187;

		public static int drawableRes2131231241 = 2131231241;

		public static int drawableRes2131231375 = 2131231375;

		public static int drawableRes2131231550 = 2131231550;

		public static int drawableRes2131231602 = 2131231602;

		public static int drawableRes2131231188 = 2131231188;

		public static int drawableRes2131231252 = 2131231252;

		public static int drawableRes2131231376 = 2131231376;

		public static int drawableRes2131231551 = 2131231551;

		public static int drawableRes2131231603 = 2131231603;

		public static int drawableRes2131231189 = 2131231189;

		public static int drawableRes2131231254 = 2131231254;

		public static int drawableRes2131231377 = 2131231377;

		public static int drawableRes2131231552 = 2131231552;

		public static int drawableRes2131231604 = 2131231604;

		public static int drawableRes2131231190 = 2131231190;

		public static int drawableRes2131231255 = 2131231255;

		public static int drawableRes2131231378 = 2131231378;

		public static int drawableRes2131231553 = 2131231553;

		public static int drawableRes2131231605 = 2131231605;

		public static int drawableRes2131231191 = 2131231191;

		public static int drawableRes2131231256 = 2131231256;

		public static int drawableRes2131231379 = 2131231379;

		public static int drawableRes2131231554 = 2131231554;

		public static int drawableRes2131231606 = 2131231606;

		public static int drawableRes2131231192 = 2131231192;

		public static int drawableRes2131231257 = 2131231257;

		public static int drawableRes2131231380 = 2131231380;

		public static int drawableRes2131231555 = 2131231555;

		public static int drawableRes2131231607 = 2131231607;

		public static int drawableRes2131231193 = 2131231193;

		public static int drawableRes2131231258 = 2131231258;

		public static int drawableRes2131231382 = 2131231382;

		public static int drawableRes2131231556 = 2131231556;

		public static int drawableRes2131231608 = 2131231608;

		public static int drawableRes2131231194 = 2131231194;

		public static int drawableRes2131231259 = 2131231259;

		public static int drawableRes2131231383 = 2131231383;

		public static int drawableRes2131231557 = 2131231557;

		public static int drawableRes2131231609 = 2131231609;

		public static int drawableRes2131231195 = 2131231195;

		public static int drawableRes2131231260 = 2131231260;

		public static int drawableRes2131231384 = 2131231384;

		public static int drawableRes2131231558 = 2131231558;

		public static int drawableRes2131231610 = 2131231610;

		public static int drawableRes2131231196 = 2131231196;

		public static int drawableRes2131231261 = 2131231261;

		public static int drawableRes2131231385 = 2131231385;

		public static int drawableRes2131231559 = 2131231559;

		public static int drawableRes2131231611 = 2131231611;

		public static int drawableRes2131231197 = 2131231197;

		public static int drawableRes2131231262 = 2131231262;

		public static int drawableRes2131231387 = 2131231387;

		public static int drawableRes2131231560 = 2131231560;

		public static int drawableRes2131231612 = 2131231612;

		public static int drawableRes2131231198 = 2131231198;

		public static int drawableRes2131231265 = 2131231265;

		public static int drawableRes2131231388 = 2131231388;

		public static int drawableRes2131231561 = 2131231561;

		public static int drawableRes2131231613 = 2131231613;

		public static int drawableRes2131231199 = 2131231199;

		public static int drawableRes2131231288 = 2131231288;

		public static int drawableRes2131231389 = 2131231389;

		public static int drawableRes2131231562 = 2131231562;

		public static int drawableRes2131231614 = 2131231614;

		public static int drawableRes2131231200 = 2131231200;

		public static int drawableRes2131231289 = 2131231289;

		public static int drawableRes2131231390 = 2131231390;

		public static int drawableRes2131231563 = 2131231563;

		public static int drawableRes2131231615 = 2131231615;

		public static int drawableRes2131231201 = 2131231201;

		public static int drawableRes2131231290 = 2131231290;

		public static int drawableRes2131231391 = 2131231391;

		public static int drawableRes2131231564 = 2131231564;

		public static int drawableRes2131231616 = 2131231616;

		public static int drawableRes2131231202 = 2131231202;

		public static int drawableRes2131231291 = 2131231291;

		public static int drawableRes2131231494 = 2131231494;

		public static int drawableRes2131231565 = 2131231565;

		public static int drawableRes2131231617 = 2131231617;

		public static int drawableRes2131231203 = 2131231203;

		public static int drawableRes2131231292 = 2131231292;

		public static int drawableRes2131231500 = 2131231500;

		public static int drawableRes2131231566 = 2131231566;

		public static int drawableRes2131231618 = 2131231618;

		public static int drawableRes2131231152 = 2131231152;

		public static int drawableRes2131231204 = 2131231204;

		public static int drawableRes2131231293 = 2131231293;

		public static int drawableRes2131231509 = 2131231509;

		public static int drawableRes2131231567 = 2131231567;

		public static int drawableRes2131231619 = 2131231619;

		public static int drawableRes2131231153 = 2131231153;

		public static int drawableRes2131231205 = 2131231205;

		public static int drawableRes2131231308 = 2131231308;

		public static int drawableRes2131231510 = 2131231510;

		public static int drawableRes2131231568 = 2131231568;

		public static int drawableRes2131231620 = 2131231620;

		public static int drawableRes2131231154 = 2131231154;

		public static int drawableRes2131231206 = 2131231206;

		public static int drawableRes2131231316 = 2131231316;

		public static int drawableRes2131231517 = 2131231517;

		public static int drawableRes2131231569 = 2131231569;

		public static int drawableRes2131231621 = 2131231621;

		public static int drawableRes2131231155 = 2131231155;

		public static int drawableRes2131231207 = 2131231207;

		public static int drawableRes2131231323 = 2131231323;

		public static int drawableRes2131231518 = 2131231518;

		public static int drawableRes2131231570 = 2131231570;

		public static int drawableRes2131231622 = 2131231622;

		public static int drawableRes2131231156 = 2131231156;

		public static int drawableRes2131231208 = 2131231208;

		public static int drawableRes2131231324 = 2131231324;

		public static int drawableRes2131231519 = 2131231519;

		public static int drawableRes2131231571 = 2131231571;

		public static int drawableRes2131231623 = 2131231623;

		public static int drawableRes2131231157 = 2131231157;

		public static int drawableRes2131231209 = 2131231209;

		public static int drawableRes2131231327 = 2131231327;

		public static int drawableRes2131231520 = 2131231520;

		public static int drawableRes2131231572 = 2131231572;

		public static int drawableRes2131231624 = 2131231624;

		public static int drawableRes2131231158 = 2131231158;

		public static int drawableRes2131231210 = 2131231210;

		public static int drawableRes2131231328 = 2131231328;

		public static int drawableRes2131231521 = 2131231521;

		public static int drawableRes2131231573 = 2131231573;

		public static int drawableRes2131231625 = 2131231625;

		public static int drawableRes2131231159 = 2131231159;

		public static int drawableRes2131231211 = 2131231211;

		public static int drawableRes2131231330 = 2131231330;

		public static int drawableRes2131231522 = 2131231522;

		public static int drawableRes2131231574 = 2131231574;

		public static int drawableRes2131231626 = 2131231626;

		public static int drawableRes2131231160 = 2131231160;

		public static int drawableRes2131231212 = 2131231212;

		public static int drawableRes2131231331 = 2131231331;

		public static int drawableRes2131231523 = 2131231523;

		public static int drawableRes2131231575 = 2131231575;

		public static int drawableRes2131231627 = 2131231627;

		public static int drawableRes2131231161 = 2131231161;

		public static int drawableRes2131231213 = 2131231213;

		public static int drawableRes2131231332 = 2131231332;

		public static int drawableRes2131231524 = 2131231524;

		public static int drawableRes2131231576 = 2131231576;

		public static int drawableRes2131231628 = 2131231628;

		public static int drawableRes2131231162 = 2131231162;

		public static int drawableRes2131231214 = 2131231214;

		public static int drawableRes2131231333 = 2131231333;

		public static int drawableRes2131231525 = 2131231525;

		public static int drawableRes2131231577 = 2131231577;

		public static int drawableRes2131231629 = 2131231629;

		public static int drawableRes2131231163 = 2131231163;

		public static int drawableRes2131231215 = 2131231215;

		public static int drawableRes2131231334 = 2131231334;

		public static int drawableRes2131231526 = 2131231526;

		public static int drawableRes2131231578 = 2131231578;

		public static int drawableRes2131231630 = 2131231630;

		public static int drawableRes2131231164 = 2131231164;

		public static int drawableRes2131231216 = 2131231216;

		public static int drawableRes2131231335 = 2131231335;

		public static int drawableRes2131231527 = 2131231527;

		public static int drawableRes2131231579 = 2131231579;

		public static int drawableRes2131231631 = 2131231631;

		public static int drawableRes2131231165 = 2131231165;

		public static int drawableRes2131231217 = 2131231217;

		public static int drawableRes2131231336 = 2131231336;

		public static int drawableRes2131231528 = 2131231528;

		public static int drawableRes2131231580 = 2131231580;

		public static int drawableRes2131231632 = 2131231632;

		public static int drawableRes2131231166 = 2131231166;

		public static int drawableRes2131231218 = 2131231218;

		public static int drawableRes2131231337 = 2131231337;

		public static int drawableRes2131231529 = 2131231529;

		public static int drawableRes2131231581 = 2131231581;

		public static int drawableRes2131231633 = 2131231633;

		public static int drawableRes2131231167 = 2131231167;

		public static int drawableRes2131231219 = 2131231219;

		public static int drawableRes2131231338 = 2131231338;

		public static int drawableRes2131231530 = 2131231530;

		public static int drawableRes2131231582 = 2131231582;

		public static int drawableRes2131231634 = 2131231634;

		public static int drawableRes2131231168 = 2131231168;

		public static int drawableRes2131231220 = 2131231220;

		public static int drawableRes2131231339 = 2131231339;

		public static int drawableRes2131231531 = 2131231531;

		public static int drawableRes2131231583 = 2131231583;

		public static int drawableRes2131231635 = 2131231635;

		public static int drawableRes2131231169 = 2131231169;

		public static int drawableRes2131231221 = 2131231221;

		public static int drawableRes2131231357 = 2131231357;

		public static int drawableRes2131231532 = 2131231532;

		public static int drawableRes2131231584 = 2131231584;

		public static int drawableRes2131231636 = 2131231636;

		public static int drawableRes2131231170 = 2131231170;

		public static int drawableRes2131231222 = 2131231222;

		public static int drawableRes2131231358 = 2131231358;

		public static int drawableRes2131231533 = 2131231533;

		public static int drawableRes2131231585 = 2131231585;

		public static int drawableRes2131231637 = 2131231637;

		public static int drawableRes2131231171 = 2131231171;

		public static int drawableRes2131231223 = 2131231223;

		public static int drawableRes2131231359 = 2131231359;

		public static int drawableRes2131231534 = 2131231534;

		public static int drawableRes2131231586 = 2131231586;

		public static int drawableRes2131231638 = 2131231638;

		public static int drawableRes2131231172 = 2131231172;

		public static int drawableRes2131231224 = 2131231224;

		public static int drawableRes2131231360 = 2131231360;

		public static int drawableRes2131231535 = 2131231535;

		public static int drawableRes2131231587 = 2131231587;

		public static int drawableRes2131231639 = 2131231639;

		public static int drawableRes2131231173 = 2131231173;

		public static int drawableRes2131231225 = 2131231225;

		public static int drawableRes2131231361 = 2131231361;

		public static int drawableRes2131231536 = 2131231536;

		public static int drawableRes2131231588 = 2131231588;

		public static int drawableRes2131231641 = 2131231641;

		public static int drawableRes2131231174 = 2131231174;

		public static int drawableRes2131231226 = 2131231226;

		public static int drawableRes2131231362 = 2131231362;

		public static int drawableRes2131231537 = 2131231537;

		public static int drawableRes2131231589 = 2131231589;

		public static int drawableRes2131231642 = 2131231642;

		public static int drawableRes2131231175 = 2131231175;

		public static int drawableRes2131231227 = 2131231227;

		public static int drawableRes2131231363 = 2131231363;

		public static int drawableRes2131231538 = 2131231538;

		public static int drawableRes2131231590 = 2131231590;

		public static int drawableRes2131231176 = 2131231176;

		public static int drawableRes2131231228 = 2131231228;

		public static int drawableRes2131231364 = 2131231364;

		public static int drawableRes2131231539 = 2131231539;

		public static int drawableRes2131231591 = 2131231591;

		public static int drawableRes2131231177 = 2131231177;

		public static int drawableRes2131231229 = 2131231229;

		public static int drawableRes2131231365 = 2131231365;

		public static int drawableRes2131231540 = 2131231540;

		public static int drawableRes2131231592 = 2131231592;
	}

	/**
	 * Holds the view identifiers. Every value here lies between 2131296269 and 2131297231, apart
	 * from the drawable range above. As in DrawableIds, each field's name repeats its value, and
	 * the fields are mutable, non-constant statics.
	 */
	public static final class Id {
		/**
		 * Declaration order has no effect on any value. Each initializer is a literal that does
		 * not depend on another field, so the static initializer gives the same result whatever
		 * order the fields are written in. That is why they can sit interleaved rather than
		 * sorted. All values are positive and fit well inside the int range, with the largest,
		 * 2131297231, below Integer.MAX_VALUE (2147483647). None can equal -1, the value Android
		 * uses for "no id".
		 */
		public static int viewRes2131296269 = 2131296269;

		public static int viewRes2131296288 = 2131296288;

		public static int viewRes2131296385 = 2131296385;

		public static int viewRes2131296495 = 2131296495;

		public static int viewRes2131296677 = 2131296677;

		public static int viewRes2131296789 = 2131296789;

		public static int viewRes2131296895 = 2131296895;

		public static int viewRes2131296947 = 2131296947;

		public static int viewRes2131296999 = 2131296999;

		public static int viewRes2131297051 = 2131297051;

		public static int viewRes2131297103 = 2131297103;

		public static int viewRes2131297155 = 2131297155;

		public static int viewRes2131297207 = 2131297207;

		public static int viewRes2131296289 = 2131296289;

		public static int viewRes2131296386 = 2131296386;

		public static int viewRes2131296496 = 2131296496;

		public static int viewRes2131296680 = 2131296680;

		public static int viewRes2131296790 = 2131296790;

		public static int viewRes2131296896 = 2131296896;

		public static int viewRes2131296948 = 2131296948;

		public static int viewRes2131297000 = 2131297000;

		public static int viewRes2131297052 = 2131297052;

		public static int viewRes2131297104 = 2131297104;

		public static int viewRes2131297156 = 2131297156;

		public static int viewRes2131297208 = 2131297208;

		public static int viewRes2131296290 = 2131296290;

		public static int viewRes2131296387 = 2131296387;

		public static int viewRes2131296498 = 2131296498;

		public static int viewRes2131296681 = 2131296681;

		public static int viewRes2131296832 = 2131296832;

		public static int viewRes2131296897 = 2131296897;

		public static int viewRes2131296949 = 2131296949;

		public static int viewRes2131297001 = 2131297001;

		public static int viewRes2131297053 = 2131297053;

		public static int viewRes2131297105 = 2131297105;

		public static int viewRes2131297157 = 2131297157;

		public static int viewRes2131297209 = 2131297209;

		public static int viewRes2131296291 = 2131296291;

		public static int viewRes2131296391 = 2131296391;

		public static int viewRes2131296499 = 2131296499;

		public static int viewRes2131296682 = 2131296682;

		public static int viewRes2131296833 = 2131296833;

		public static int viewRes2131296898 = 2131296898;

		public static int viewRes2131296950 = 2131296950;

		public static int viewRes2131297002 = 2131297002;

		public static int viewRes2131297054 = 2131297054;

		public static int viewRes2131297106 = 2131297106;

		public static int viewRes2131297158 = 2131297158;

		public static int viewRes2131297210 = 2131297210;

		public static int viewRes2131296292 = 2131296292;

		public static int viewRes2131296392 = 2131296392;

		public static int viewRes2131296500 = 2131296500;

		public static int viewRes2131296683 = 2131296683;

		public static int viewRes2131296846 = 2131296846;

		public static int viewRes2131296899 = 2131296899;

		public static int viewRes2131296951 = 2131296951;

		public static int viewRes2131297003 = 2131297003;

		public static int viewRes2131297055 = 2131297055;

		public static int viewRes2131297107 = 2131297107;

		public static int viewRes2131297159 = 2131297159;

		public static int viewRes2131297211 = 2131297211;

		public static int viewRes2131296293 = 2131296293;

		public static int viewRes2131296393 = 2131296393;

		public static int viewRes2131296501 = 2131296501;

		public static int viewRes2131296685 = 2131296685;

		public static int viewRes2131296847 = 2131296847;

		public static int viewRes2131296900 = 2131296900;

		public static int viewRes2131296952 = 2131296952;

		public static int viewRes2131297004 = 2131297004;

		public static int viewRes2131297056 = 2131297056;

		public static int viewRes2131297108 = 2131297108;

		public static int viewRes2131297160 = 2131297160;

		public static int viewRes2131297212 = 2131297212;

		public static int viewRes2131296294 = 2131296294;

		public static int viewRes2131296394 = 2131296394;

		public static int viewRes2131296502 = 2131296502;

		public static int viewRes2131296686 = 2131296686;

		public static int viewRes2131296848 = 2131296848;

		public static int viewRes2131296901 = 2131296901;

		public static int viewRes2131296953 = 2131296953;

		public static int viewRes2131297005 = 2131297005;

		public static int viewRes2131297057 = 2131297057;

		public static int viewRes2131297109 = 2131297109;

		public static int viewRes2131297161 = 2131297161;

		public static int viewRes2131297213 = 2131297213;

		public static int viewRes2131296295 = 2131296295;

		public static int viewRes2131296395 = 2131296395;

		public static int viewRes2131296503 = 2131296503;

		public static int viewRes2131296687 = 2131296687;

		public static int viewRes2131296849 = 2131296849;

		public static int viewRes2131296902 = 2131296902;

		public static int viewRes2131296954 = 2131296954;

		public static int viewRes2131297006 = 2131297006;

		public static int viewRes2131297058 = 2131297058;

		public static int viewRes2131297110 = 2131297110;

		public static int viewRes2131297162 = 2131297162;

		public static int viewRes2131297214 = 2131297214;

		public static int viewRes2131296296 = 2131296296;

		public static int viewRes2131296396 = 2131296396;

		public static int viewRes2131296504 = 2131296504;

		public static int viewRes2131296688 = 2131296688;

		public static int viewRes2131296850 = 2131296850;

		public static int viewRes2131296903 = 2131296903;

		public static int viewRes2131296955 = 2131296955;

		public static int viewRes2131297007 = 2131297007;

		public static int viewRes2131297059 = 2131297059;

		public static int viewRes2131297111 = 2131297111;

		public static int viewRes2131297163 = 2131297163;

		public static int viewRes2131297215 = 2131297215;

		public static int viewRes2131296297 = 2131296297;

		public static int viewRes2131296397 = 2131296397;

		public static int viewRes2131296505 = 2131296505;

		public static int viewRes2131296689 = 2131296689;

		public static int viewRes2131296851 = 2131296851;

		public static int viewRes2131296904 = 2131296904;

		public static int viewRes2131296956 = 2131296956;

		public static int viewRes2131297008 = 2131297008;

		public static int viewRes2131297060 = 2131297060;

		public static int viewRes2131297112 = 2131297112;

		public static int viewRes2131297164 = 2131297164;

		public static int viewRes2131297216 = 2131297216;

		public static int viewRes2131296298 = 2131296298;

		public static int viewRes2131296398 = 2131296398;

		public static int viewRes2131296506 = 2131296506;

		public static int viewRes2131296690 = 2131296690;

		public static int viewRes2131296852 = 2131296852;

		public static int viewRes2131296905 = 2131296905;

		public static int viewRes2131296957 = 2131296957;

		public static int viewRes2131297009 = 2131297009;

		public static int viewRes2131297061 = 2131297061;

		public static int viewRes2131297113 = 2131297113;

		public static int viewRes2131297165 = 2131297165;

		public static int viewRes2131297217 = 2131297217;

		public static int viewRes2131296299 = 2131296299;

		public static int viewRes2131296400 = 2131296400;

		public static int viewRes2131296507 = 2131296507;

		public static int viewRes2131296691 = 2131296691;

		public static int viewRes2131296853 = 2131296853;

		public static int viewRes2131296906 = 2131296906;

		public static int viewRes2131296958 = 2131296958;

		public static int viewRes2131297010 = 2131297010;

		public static int viewRes2131297062 = 2131297062;

		public static int viewRes2131297114 = 2131297114;

		public static int viewRes2131297166 = 2131297166;

		public static int viewRes2131297218 = 2131297218;

		public static int viewRes2131296300 = 2131296300;

		public static int viewRes2131296401 = 2131296401;

		public static int viewRes2131296508 = 2131296508;

		public static int viewRes2131296692 = 2131296692;

		public static int viewRes2131296854 = 2131296854;

		public static int viewRes2131296907 = 2131296907;

		public static int viewRes2131296959 = 2131296959;

		public static int viewRes2131297011 = 2131297011;

		public static int viewRes2131297063 = 2131297063;

		public static int viewRes2131297115 = 2131297115;

		public static int viewRes2131297167 = 2131297167;

		public static int viewRes2131297219 = 2131297219;

		public static int viewRes2131296301 = 2131296301;

		public static int viewRes2131296402 = 2131296402;

		public static int viewRes2131296509 = 2131296509;

		public static int viewRes2131296693 = 2131296693;

		public static int viewRes2131296855 = 2131296855;

		public static int viewRes2131296908 = 2131296908;

		public static int viewRes2131296960 = 2131296960;

		public static int viewRes2131297012 = 2131297012;

		public static int viewRes2131297064 = 2131297064;

		public static int viewRes2131297116 = 2131297116;

		public static int viewRes2131297168 = 2131297168;

		public static int viewRes2131297220 = 2131297220;

		public static int viewRes2131296302 = 2131296302;

		public static int viewRes2131296404 = 2131296404;

		public static int viewRes2131296510 = 2131296510;

		public static int viewRes2131296694 = 2131296694;

		public static int viewRes2131296856 = 2131296856;

		public static int viewRes2131296909 = 2131296909;

		public static int viewRes2131296961 = 2131296961;

		public static int viewRes2131297013 = 2131297013;

		public static int viewRes2131297065 = 2131297065;

		public static int viewRes2131297117 = 2131297117;

		public static int viewRes2131297169 = 2131297169;

		public static int viewRes2131297221 = 2131297221;

		public static int viewRes2131296303 = 2131296303;

		public static int viewRes2131296405 = 2131296405;

		public static int viewRes2131296511 = 2131296511;

		public static int viewRes2131296695 = 2131296695;

		public static int viewRes2131296858 = 2131296858;

		public static int viewRes2131296910 = 2131296910;

		public static int viewRes2131296962 = 2131296962;

		public static int viewRes2131297014 = 2131297014;

		public static int viewRes2131297066 = 2131297066;

		public static int viewRes2131297118 = 2131297118;

		public static int viewRes2131297170 = 2131297170;

		public static int viewRes2131297222 = 2131297222;

		public static int viewRes2131296304 = 2131296304;

		public static int viewRes2131296406 = 2131296406;

		public static int viewRes2131296512 = 2131296512;

		public static int viewRes2131296696 = 2131296696;

		public static int viewRes2131296859 = 2131296859;

		public static int viewRes2131296911 = 2131296911;

		public static int viewRes2131296963 = 2131296963;

		public static int viewRes2131297015 = 2131297015;

		public static int viewRes2131297067 = 2131297067;

		public static int viewRes2131297119 = 2131297119;

		public static int viewRes2131297171 = 2131297171;

		public static int viewRes2131297223 = 2131297223;

		public static int viewRes2131296305 = 2131296305;

		public static int viewRes2131296407 = 2131296407;

		public static int viewRes2131296513 = 2131296513;

		public static int viewRes2131296697 = 2131296697;

		public static int viewRes2131296860 = 2131296860;

		public static int viewRes2131296912 = 2131296912;

		public static int viewRes2131296964 = 2131296964;

		public static int viewRes2131297016 = 2131297016;

		public static int viewRes2131297068 = 2131297068;

		public static int viewRes2131297120 = 2131297120;

		public static int viewRes2131297172 = 2131297172;

		public static int viewRes2131297224 = 2131297224;

		public static int viewRes2131296306 = 2131296306;

		public static int viewRes2131296408 = 2131296408;

		public static int viewRes2131296514 = 2131296514;

		public static int viewRes2131296698 = 2131296698;

		public static int viewRes2131296861 = 2131296861;

		public static int viewRes2131296913 = 2131296913;

		public static int viewRes2131296965 = 2131296965;

		public static int viewRes2131297017 = 2131297017;

		public static int viewRes2131297069 = 2131297069;

		public static int viewRes2131297121 = 2131297121;

		public static int viewRes2131297173 = 2131297173;

		public static int viewRes2131297225 = 2131297225;

		public static int viewRes2131296307 = 2131296307;

		public static int viewRes2131296409 = 2131296409;

		public static int viewRes2131296515 = 2131296515;

		public static int viewRes2131296721 = 2131296721;

		public static int viewRes2131296862 = 2131296862;

		public static int viewRes2131296914 = 2131296914;

		public static int viewRes2131296966 = 2131296966;

		public static int viewRes2131297018 = 2131297018;

		public static int viewRes2131297070 = 2131297070;

		public static int viewRes2131297122 = 2131297122;

		public static int viewRes2131297174 = 2131297174;

		public static int viewRes2131297226 = 2131297226;

		public static int viewRes2131296308 = 2131296308;

		public static int viewRes2131296416 = 2131296416;

		public static int viewRes2131296516 = 2131296516;

		public static int viewRes2131296724 = 2131296724;

		public static int viewRes2131296863 = 2131296863;

		public static int viewRes2131296915 = 2131296915;

		public static int viewRes2131296967 = 2131296967;

		public static int viewRes2131297019 = 2131297019;

		public static int viewRes2131297071 = 2131297071;

		public static int viewRes2131297123 = 2131297123;

		public static int viewRes2131297175 = 2131297175;

		public static int viewRes2131297227 = 2131297227;

		public static int viewRes2131296309 = 2131296309;

		public static int viewRes2131296427 = 2131296427;

		public static int viewRes2131296517 = 2131296517;

		public static int viewRes2131296725 = 2131296725;

		public static int viewRes2131296864 = 2131296864;

		public static int viewRes2131296916 = 2131296916;

		public static int viewRes2131296968 = 2131296968;

		public static int viewRes2131297020 = 2131297020;

		public static int viewRes2131297072 = 2131297072;

		public static int viewRes2131297124 = 2131297124;

		public static int viewRes2131297176 = 2131297176;

		public static int viewRes2131297228 = 2131297228;

		public static int viewRes2131296310 = 2131296310;

		public static int viewRes2131296429 = 2131296429;

		public static int viewRes2131296518 = 2131296518;

		public static int viewRes2131296731 = 2131296731;

		public static int viewRes2131296865 = 2131296865;

		public static int viewRes2131296917 = 2131296917;

		public static int viewRes2131296969 = 2131296969;

		public static int viewRes2131297021 = 2131297021;

		public static int viewRes2131297073 = 2131297073;

		public static int viewRes2131297125 = 2131297125;

		public static int viewRes2131297177 = 2131297177;

		public static int viewRes2131297229 = 2131297229;

		public static int viewRes2131296311 = 2131296311;

		public static int viewRes2131296433 = 2131296433;

		public static int viewRes2131296519 = 2131296519;

		public static int viewRes2131296732 = 2131296732;

		public static int viewRes2131296866 = 2131296866;

		public static int viewRes2131296918 = 2131296918;

		public static int viewRes2131296970 = 2131296970;

		public static int viewRes2131297022 = 2131297022;

		public static int viewRes2131297074 = 2131297074;

		public static int viewRes2131297126 = 2131297126;

		public static int viewRes2131297178 = 2131297178;

		public static int viewRes2131297230 = 2131297230;

		public static int viewRes2131296312 = 2131296312;

		public static int viewRes2131296434 = 2131296434;

		public static int viewRes2131296520 = 2131296520;

		public static int viewRes2131296733 = 2131296733;

		public static int viewRes2131296867 = 2131296867;

		public static int viewRes2131296919 = 2131296919;

		public static int viewRes2131296971 = 2131296971;

		public static int viewRes2131297023 = 2131297023;

		public static int viewRes2131297075 = 2131297075;

		public static int viewRes2131297127 = 2131297127;

		public static int viewRes2131297179 = 2131297179;

		public static int viewRes2131297231 = 2131297231;

		public static int viewRes2131296313 = 2131296313;

		public static int viewRes2131296435 = 2131296435;

		public static int viewRes2131296521 = 2131296521;

		public static int viewRes2131296734 = 2131296734;

		public static int viewRes2131296868 = 2131296868;
	}
}
