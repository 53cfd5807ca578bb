package com.garvavio.flightui;

// A table of integer resource identifiers, each field bound to a numbered resource slot.
public final class AppResources {

	/**
	 * Every field is public static but not final, so none is a compile-time constant. The values
	 * cannot be used as switch case labels or annotation arguments, each read fetches the field's
	 * current value, and any code with access can overwrite them. All values share the upper half
	 * 0x7f07 and differ only in the low 16 bits, from 0x0000 (resId_a) to 0x018d (resId_Z5). No
	 * two fields hold the same value, so a value seen at runtime matches at most one field.
	 */
	public static final class IdValues {
		/**
		 * Although declared first, this field is not the lowest value. It sits 26 entries (0x1a)
		 * above resId_a at 0x7f070000.
		 */
		public static int resId_A = 0x7f07001a;
		public static int resId_A0 = 0x7f07004e;
		public static int resId_A1 = 0x7f070089;
		public static int resId_A2 = 0x7f0700be;
		public static int resId_A3 = 0x7f0700f2;
		public static int resId_A4 = 0x7f070126;
		public static int resId_A5 = 0x7f070174;
		public static int resId_B = 0x7f07001b;
		public static int resId_B0 = 0x7f07004f;
		public static int resId_B1 = 0x7f07008a;
		public static int resId_B2 = 0x7f0700bf;
		public static int resId_B3 = 0x7f0700f3;
		public static int resId_B4 = 0x7f070127;
		public static int resId_B5 = 0x7f070175;
		public static int resId_C = 0x7f07001c;
		/**
		 * No field holds 0x7f070050. resId_B0 is 0x7f07004f and resId_C0 is 0x7f070051, so the
		 * uppercase suffix-0 row stops being contiguous here.
		 */
		public static int resId_C0 = 0x7f070051;
		public static int resId_C1 = 0x7f07008b;
		public static int resId_C2 = 0x7f0700c0;
		public static int resId_C3 = 0x7f0700f4;
		public static int resId_C4 = 0x7f070128;
		public static int resId_C5 = 0x7f070176;
		public static int resId_D = 0x7f07001d;
		public static int resId_D0 = 0x7f070052;
		public static int resId_D1 = 0x7f07008c;
		public static int resId_D2 = 0x7f0700c1;
		public static int resId_D3 = 0x7f0700f5;
		public static int resId_D4 = 0x7f070129;
		public static int resId_D5 = 0x7f070177;
		public static int resId_E = 0x7f07001e;
		public static int resId_E0 = 0x7f070053;
		public static int resId_E1 = 0x7f07008d;
		public static int resId_E2 = 0x7f0700c2;
		public static int resId_E3 = 0x7f0700f6;
		public static int resId_E4 = 0x7f07012a;
		public static int resId_E5 = 0x7f070178;
		public static int resId_F = 0x7f07001f;
		/**
		 * Two values are skipped just before this one. resId_E0 is 0x7f070053 and resId_F0 is
		 * 0x7f070056, so 0x7f070054 and 0x7f070055 belong to no field.
		 */
		public static int resId_F0 = 0x7f070056;
		public static int resId_F1 = 0x7f07008e;
		public static int resId_F2 = 0x7f0700c3;
		public static int resId_F3 = 0x7f0700f7;
		public static int resId_F4 = 0x7f07012b;
		public static int resId_F5 = 0x7f070179;
		public static int resId_G = 0x7f070020;
		public static int resId_G0 = 0x7f070057;
		public static int resId_G1 = 0x7f07008f;
		public static int resId_G2 = 0x7f0700c4;
		public static int resId_G3 = 0x7f0700f8;
		public static int resId_G4 = 0x7f07012c;
		public static int resId_G5 = 0x7f07017a;
		public static int resId_H = 0x7f070021;
		public static int resId_H0 = 0x7f070058;
		/**
		 * resId_G1 is 0x7f07008f but resId_H1 is 0x7f070091, so no field holds 0x7f070090.
		 */
		public static int resId_H1 = 0x7f070091;
		public static int resId_H2 = 0x7f0700c5;
		public static int resId_H3 = 0x7f0700f9;
		public static int resId_H4 = 0x7f07012d;
		public static int resId_H5 = 0x7f07017b;
		public static int resId_I = 0x7f070022;
		public static int resId_I0 = 0x7f070059;
		public static int resId_I1 = 0x7f070092;
		public static int resId_I2 = 0x7f0700c6;
		public static int resId_I3 = 0x7f0700fa;
		public static int resId_I4 = 0x7f07012e;
		public static int resId_I5 = 0x7f07017c;
		public static int resId_J = 0x7f070023;
		public static int resId_J0 = 0x7f07005a;
		public static int resId_J1 = 0x7f070093;
		public static int resId_J2 = 0x7f0700c7;
		public static int resId_J3 = 0x7f0700fb;
		public static int resId_J4 = 0x7f07012f;
		public static int resId_J5 = 0x7f07017d;
		public static int resId_K = 0x7f070024;
		public static int resId_K0 = 0x7f07005b;
		public static int resId_K1 = 0x7f070094;
		public static int resId_K2 = 0x7f0700c8;
		public static int resId_K3 = 0x7f0700fc;
		public static int resId_K4 = 0x7f070130;
		public static int resId_K5 = 0x7f07017e;
		public static int resId_L = 0x7f070025;
		public static int resId_L0 = 0x7f07005c;
		public static int resId_L1 = 0x7f070095;
		public static int resId_L2 = 0x7f0700c9;
		public static int resId_L3 = 0x7f0700fd;
		public static int resId_L4 = 0x7f070131;
		public static int resId_L5 = 0x7f07017f;
		public static int resId_M = 0x7f070026;
		/**
		 * This is the widest gap in the suffix-0 rows. resId_L0 is 0x7f07005c and resId_M0 is
		 * 0x7f070061, so no field holds 0x7f07005d through 0x7f070060.
		 */
		public static int resId_M0 = 0x7f070061;
		public static int resId_M1 = 0x7f070096;
		public static int resId_M2 = 0x7f0700ca;
		public static int resId_M3 = 0x7f0700fe;
		public static int resId_M4 = 0x7f070132;
		public static int resId_M5 = 0x7f070180;
		public static int resId_N = 0x7f070027;
		public static int resId_N0 = 0x7f070062;
		public static int resId_N1 = 0x7f070097;
		public static int resId_N2 = 0x7f0700cb;
		public static int resId_N3 = 0x7f0700ff;
		public static int resId_N4 = 0x7f070133;
		public static int resId_N5 = 0x7f070181;
		public static int resId_O = 0x7f070028;
		public static int resId_O0 = 0x7f070063;
		public static int resId_O1 = 0x7f070098;
		public static int resId_O2 = 0x7f0700cc;
		public static int resId_O3 = 0x7f070100;
		public static int resId_O4 = 0x7f070134;
		public static int resId_O5 = 0x7f070182;
		public static int resId_P = 0x7f070029;
		public static int resId_P0 = 0x7f070064;
		public static int resId_P1 = 0x7f070099;
		public static int resId_P2 = 0x7f0700cd;
		public static int resId_P3 = 0x7f070101;
		public static int resId_P4 = 0x7f070135;
		public static int resId_P5 = 0x7f070183;
		public static int resId_Q = 0x7f07002a;
		public static int resId_Q0 = 0x7f070065;
		public static int resId_Q1 = 0x7f07009a;
		public static int resId_Q2 = 0x7f0700ce;
		public static int resId_Q3 = 0x7f070102;
		public static int resId_Q4 = 0x7f070136;
		public static int resId_Q5 = 0x7f070184;
		public static int resId_R = 0x7f07002b;
		public static int resId_R0 = 0x7f070066;
		public static int resId_R1 = 0x7f07009b;
		public static int resId_R2 = 0x7f0700cf;
		public static int resId_R3 = 0x7f070103;
		public static int resId_R4 = 0x7f070137;
		public static int resId_R5 = 0x7f070185;
		public static int resId_S = 0x7f07002c;
		public static int resId_S0 = 0x7f070067;
		public static int resId_S1 = 0x7f07009c;
		public static int resId_S2 = 0x7f0700d0;
		public static int resId_S3 = 0x7f070104;
		public static int resId_S4 = 0x7f070138;
		public static int resId_S5 = 0x7f070186;
		public static int resId_T = 0x7f07002d;
		public static int resId_T0 = 0x7f070068;
		public static int resId_T1 = 0x7f07009d;
		public static int resId_T2 = 0x7f0700d1;
		public static int resId_T3 = 0x7f070105;
		public static int resId_T4 = 0x7f070139;
		public static int resId_T5 = 0x7f070187;
		public static int resId_U = 0x7f07002e;
		public static int resId_U0 = 0x7f070069;
		public static int resId_U1 = 0x7f07009e;
		public static int resId_U2 = 0x7f0700d2;
		public static int resId_U3 = 0x7f070106;
		public static int resId_U4 = 0x7f07013a;
		public static int resId_U5 = 0x7f070188;
		public static int resId_V = 0x7f07002f;
		public static int resId_V0 = 0x7f07006a;
		public static int resId_V1 = 0x7f07009f;
		public static int resId_V2 = 0x7f0700d3;
		public static int resId_V3 = 0x7f070107;
		public static int resId_V4 = 0x7f07013b;
		public static int resId_V5 = 0x7f070189;
		public static int resId_W = 0x7f070030;
		public static int resId_W0 = 0x7f07006b;
		public static int resId_W1 = 0x7f0700a0;
		public static int resId_W2 = 0x7f0700d4;
		public static int resId_W3 = 0x7f070108;
		public static int resId_W4 = 0x7f07013c;
		public static int resId_W5 = 0x7f07018a;
		public static int resId_X = 0x7f070031;
		public static int resId_X0 = 0x7f07006c;
		public static int resId_X1 = 0x7f0700a1;
		public static int resId_X2 = 0x7f0700d5;
		public static int resId_X3 = 0x7f070109;
		public static int resId_X4 = 0x7f07013d;
		public static int resId_X5 = 0x7f07018b;
		public static int resId_Y = 0x7f070032;
		public static int resId_Y0 = 0x7f07006d;
		public static int resId_Y1 = 0x7f0700a2;
		public static int resId_Y2 = 0x7f0700d6;
		public static int resId_Y3 = 0x7f07010a;
		public static int resId_Y4 = 0x7f07013e;
		public static int resId_Y5 = 0x7f07018c;
		public static int resId_Z = 0x7f070033;
		public static int resId_Z0 = 0x7f07006e;
		public static int resId_Z1 = 0x7f0700a3;
		public static int resId_Z2 = 0x7f0700d7;
		public static int resId_Z3 = 0x7f07010b;
		public static int resId_Z4 = 0x7f07013f;
		public static int resId_Z5 = 0x7f07018d;
		/**
		 * Value order does not follow declaration order. The bare lowercase names resId_a to
		 * resId_z take 0x7f070000 to 0x7f070019, and the bare uppercase names resId_A to resId_Z
		 * then take 0x7f07001a to 0x7f070033, even though the uppercase fields are declared first.
		 * Each suffixed row, 0 through 5, repeats this pattern with lowercase before uppercase.
		 */
		public static int resId_a = 0x7f070000;
		/**
		 * This row follows directly after resId_Z at 0x7f070033. The lowercase suffix-0 row runs
		 * without gaps from here to resId_z0 at 0x7f07004d.
		 */
		public static int resId_a0 = 0x7f070034;
		public static int resId_a1 = 0x7f07006f;
		public static int resId_a2 = 0x7f0700a4;
		public static int resId_a3 = 0x7f0700d8;
		public static int resId_a4 = 0x7f07010c;
		/**
		 * The lowercase suffix-5 row starts at 0x7f070140 and is contiguous only as far as
		 * resId_w5 at 0x7f070156.
		 */
		public static int resId_a5 = 0x7f070140;
		public static int resId_b = 0x7f070001;
		public static int resId_b0 = 0x7f070035;
		public static int resId_b1 = 0x7f070070;
		public static int resId_b2 = 0x7f0700a5;
		public static int resId_b3 = 0x7f0700d9;
		public static int resId_b4 = 0x7f07010d;
		public static int resId_b5 = 0x7f070141;
		public static int resId_c = 0x7f070002;
		public static int resId_c0 = 0x7f070036;
		public static int resId_c1 = 0x7f070071;
		public static int resId_c2 = 0x7f0700a6;
		public static int resId_c3 = 0x7f0700da;
		public static int resId_c4 = 0x7f07010e;
		public static int resId_c5 = 0x7f070142;
		public static int resId_d = 0x7f070003;
		public static int resId_d0 = 0x7f070037;
		public static int resId_d1 = 0x7f070072;
		public static int resId_d2 = 0x7f0700a7;
		public static int resId_d3 = 0x7f0700db;
		public static int resId_d4 = 0x7f07010f;
		public static int resId_d5 = 0x7f070143;
		public static int resId_e = 0x7f070004;
		public static int resId_e0 = 0x7f070038;
		public static int resId_e1 = 0x7f070073;
		public static int resId_e2 = 0x7f0700a8;
		public static int resId_e3 = 0x7f0700dc;
		public static int resId_e4 = 0x7f070110;
		public static int resId_e5 = 0x7f070144;
		public static int resId_f = 0x7f070005;
		public static int resId_f0 = 0x7f070039;
		public static int resId_f1 = 0x7f070074;
		public static int resId_f2 = 0x7f0700a9;
		public static int resId_f3 = 0x7f0700dd;
		public static int resId_f4 = 0x7f070111;
		public static int resId_f5 = 0x7f070145;
		public static int resId_g = 0x7f070006;
		public static int resId_g0 = 0x7f07003a;
		public static int resId_g1 = 0x7f070075;
		public static int resId_g2 = 0x7f0700aa;
		public static int resId_g3 = 0x7f0700de;
		public static int resId_g4 = 0x7f070112;
		public static int resId_g5 = 0x7f070146;
		public static int resId_h = 0x7f070007;
		public static int resId_h0 = 0x7f07003b;
		public static int resId_h1 = 0x7f070076;
		public static int resId_h2 = 0x7f0700ab;
		public static int resId_h3 = 0x7f0700df;
		public static int resId_h4 = 0x7f070113;
		public static int resId_h5 = 0x7f070147;
		public static int resId_i = 0x7f070008;
		public static int resId_i0 = 0x7f07003c;
		public static int resId_i1 = 0x7f070077;
		public static int resId_i2 = 0x7f0700ac;
		public static int resId_i3 = 0x7f0700e0;
		public static int resId_i4 = 0x7f070114;
		public static int resId_i5 = 0x7f070148;
		public static int resId_j = 0x7f070009;
		public static int resId_j0 = 0x7f07003d;
		public static int resId_j1 = 0x7f070078;
		public static int resId_j2 = 0x7f0700ad;
		public static int resId_j3 = 0x7f0700e1;
		public static int resId_j4 = 0x7f070115;
		public static int resId_j5 = 0x7f070149;
		public static int resId_k = 0x7f07000a;
		public static int resId_k0 = 0x7f07003e;
		public static int resId_k1 = 0x7f070079;
		public static int resId_k2 = 0x7f0700ae;
		public static int resId_k3 = 0x7f0700e2;
		public static int resId_k4 = 0x7f070116;
		public static int resId_k5 = 0x7f07014a;
		public static int resId_l = 0x7f07000b;
		public static int resId_l0 = 0x7f07003f;
		public static int resId_l1 = 0x7f07007a;
		public static int resId_l2 = 0x7f0700af;
		public static int resId_l3 = 0x7f0700e3;
		public static int resId_l4 = 0x7f070117;
		public static int resId_l5 = 0x7f07014b;
		public static int resId_m = 0x7f07000c;
		public static int resId_m0 = 0x7f070040;
		public static int resId_m1 = 0x7f07007b;
		public static int resId_m2 = 0x7f0700b0;
		public static int resId_m3 = 0x7f0700e4;
		public static int resId_m4 = 0x7f070118;
		public static int resId_m5 = 0x7f07014c;
		public static int resId_n = 0x7f07000d;
		public static int resId_n0 = 0x7f070041;
		public static int resId_n1 = 0x7f07007c;
		public static int resId_n2 = 0x7f0700b1;
		public static int resId_n3 = 0x7f0700e5;
		public static int resId_n4 = 0x7f070119;
		public static int resId_n5 = 0x7f07014d;
		public static int resId_o = 0x7f07000e;
		public static int resId_o0 = 0x7f070042;
		public static int resId_o1 = 0x7f07007d;
		public static int resId_o2 = 0x7f0700b2;
		public static int resId_o3 = 0x7f0700e6;
		public static int resId_o4 = 0x7f07011a;
		public static int resId_o5 = 0x7f07014e;
		public static int resId_p = 0x7f07000f;
		public static int resId_p0 = 0x7f070043;
		public static int resId_p1 = 0x7f07007e;
		public static int resId_p2 = 0x7f0700b3;
		public static int resId_p3 = 0x7f0700e7;
		public static int resId_p4 = 0x7f07011b;
		public static int resId_p5 = 0x7f07014f;
		public static int resId_q = 0x7f070010;
		public static int resId_q0 = 0x7f070044;
		public static int resId_q1 = 0x7f07007f;
		public static int resId_q2 = 0x7f0700b4;
		public static int resId_q3 = 0x7f0700e8;
		public static int resId_q4 = 0x7f07011c;
		public static int resId_q5 = 0x7f070150;
		public static int resId_r = 0x7f070011;
		public static int resId_r0 = 0x7f070045;
		public static int resId_r1 = 0x7f070080;
		public static int resId_r2 = 0x7f0700b5;
		public static int resId_r3 = 0x7f0700e9;
		public static int resId_r4 = 0x7f07011d;
		public static int resId_r5 = 0x7f070151;
		public static int resId_s = 0x7f070012;
		public static int resId_s0 = 0x7f070046;
		public static int resId_s1 = 0x7f070081;
		public static int resId_s2 = 0x7f0700b6;
		public static int resId_s3 = 0x7f0700ea;
		public static int resId_s4 = 0x7f07011e;
		public static int resId_s5 = 0x7f070152;
		public static int resId_t = 0x7f070013;
		public static int resId_t0 = 0x7f070047;
		public static int resId_t1 = 0x7f070082;
		public static int resId_t2 = 0x7f0700b7;
		public static int resId_t3 = 0x7f0700eb;
		public static int resId_t4 = 0x7f07011f;
		public static int resId_t5 = 0x7f070153;
		public static int resId_u = 0x7f070014;
		public static int resId_u0 = 0x7f070048;
		public static int resId_u1 = 0x7f070083;
		public static int resId_u2 = 0x7f0700b8;
		public static int resId_u3 = 0x7f0700ec;
		public static int resId_u4 = 0x7f070120;
		public static int resId_u5 = 0x7f070154;
		public static int resId_v = 0x7f070015;
		public static int resId_v0 = 0x7f070049;
		public static int resId_v1 = 0x7f070084;
		public static int resId_v2 = 0x7f0700b9;
		public static int resId_v3 = 0x7f0700ed;
		public static int resId_v4 = 0x7f070121;
		public static int resId_v5 = 0x7f070155;
		public static int resId_w = 0x7f070016;
		public static int resId_w0 = 0x7f07004a;
		public static int resId_w1 = 0x7f070085;
		public static int resId_w2 = 0x7f0700ba;
		public static int resId_w3 = 0x7f0700ee;
		public static int resId_w4 = 0x7f070122;
		public static int resId_w5 = 0x7f070156;
		public static int resId_x = 0x7f070017;
		public static int resId_x0 = 0x7f07004b;
		public static int resId_x1 = 0x7f070086;
		public static int resId_x2 = 0x7f0700bb;
		public static int resId_x3 = 0x7f0700ef;
		public static int resId_x4 = 0x7f070123;
		/**
		 * The lowercase suffix-5 row jumps here. resId_w5 is 0x7f070156 and resId_x5 is
		 * 0x7f070170, so no field in this class holds 0x7f070157 through 0x7f07016f. Code that
		 * steps from one field's value to the next by adding 1 would reach values that no field
		 * here names.
		 */
		public static int resId_x5 = 0x7f070170;
		public static int resId_y = 0x7f070018;
		public static int resId_y0 = 0x7f07004c;
		public static int resId_y1 = 0x7f070087;
		public static int resId_y2 = 0x7f0700bc;
		public static int resId_y3 = 0x7f0700f0;
		public static int resId_y4 = 0x7f070124;
		/**
		 * One more value is skipped here. resId_x5 is 0x7f070170 but resId_y5 is 0x7f070172, so no
		 * field holds 0x7f070171.
		 */
		public static int resId_y5 = 0x7f070172;
		public static int resId_z = 0x7f070019;
		public static int resId_z0 = 0x7f07004d;
		public static int resId_z1 = 0x7f070088;
		public static int resId_z2 = 0x7f0700bd;
		public static int resId_z3 = 0x7f0700f1;
		public static int resId_z4 = 0x7f070125;
		public static int resId_z5 = 0x7f070173;
	}
}
