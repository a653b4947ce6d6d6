/*
 * Builds the quiz's fixed data set by passing 49 PresidentRecord objects straight to the
 * QuizDatabase constructor, so every PresidentList instance carries the same records and has no
 * fields of its own. Each record holds a leading number, six int resource ids from the generated R
 * class (five strings and one drawable) and a trailing 1 or 2. Nothing here reads those values;
 * QuizDatabase decides how they are used.
 */
package app.quiz.presidents;

import com.dralerex.uspresidentsquiz.R;

import app.quiz.core.questions.QuizDatabase;

/**
 * Final, with a constructor as its only member, so subclassing can't change the records; adding,
 * removing or changing an entry means editing the argument list in the constructor.
 */
public final class PresidentList extends QuizDatabase {
	/**
	 * Every record takes its arguments in one fixed order: number, X_full string, data_x drawable,
	 * X_v, X_2, X, X_v_d, then the trailing value, where X is one base name per record. The six
	 * ids are all plain ints, so two swapped ids still compile and only show up as wrong content
	 * at runtime, while a misspelt resource name fails at compile time because R fields are
	 * generated. The leading numbers are 49 first, then 1 through 48 in order, so no two records
	 * share one. The trailing value is 1 or 2 in every record.
	 */
	public PresidentList () {super (

		new PresidentRecord (49,
			R.string.Harris_full,         R.drawable.data_harris,         R.string.Harris_v,         R.string.Harris_2,
			R.string.Harris,              R.string.Harris_v_d,            1),

		new PresidentRecord (1,
			R.string.Pence_full,          R.drawable.data_pence,          R.string.Pence_v,          R.string.Pence_2,
			R.string.Pence,               R.string.Pence_v_d,             1),

		new PresidentRecord (2,
			R.string.Gore_full,           R.drawable.data_gore,           R.string.Gore_v,           R.string.Gore_2,
			R.string.Gore,                R.string.Gore_v_d,              1),

		new PresidentRecord (3,
			R.string.Burr_full,           R.drawable.data_burr,           R.string.Burr_v,           R.string.Burr_2,
			R.string.Burr,                R.string.Burr_v_d,              2),

		new PresidentRecord (4,
			R.string.Nixon_full,          R.drawable.data_nixon,          R.string.Nixon_v,          R.string.Nixon_2,
			R.string.Nixon,               R.string.Nixon_v_d,             1),

		new PresidentRecord (5,
			R.string.Jefferson_full,      R.drawable.data_jefferson,      R.string.Jefferson_v,      R.string.Jefferson_2,
			R.string.Jefferson,           R.string.Jefferson_v_d,         2),

		new PresidentRecord (6,
			R.string.Biden_full,          R.drawable.data_biden,          R.string.Biden_v,          R.string.Biden_2,
			R.string.Biden,               R.string.Biden_v_d,             1),

		new PresidentRecord (7,
			R.string.Calhoun_full,        R.drawable.data_calhoun,        R.string.Calhoun_v,        R.string.Calhoun_2,
			R.string.Calhoun,             R.string.Calhoun_v_d,           2),

		new PresidentRecord (8,
			R.string.Agnew_full,          R.drawable.data_agnew,          R.string.Agnew_v,          R.string.Agnew_2,
			R.string.Agnew,               R.string.Agnew_v_d,             1),

		new PresidentRecord (9,
			R.string.GeorgeClinton_full,  R.drawable.data_georgeclinton,  R.string.GeorgeClinton_v,  R.string.GeorgeClinton_2,
			R.string.GeorgeClinton,       R.string.GeorgeClinton_v_d,     2),

		new PresidentRecord (10,
			R.string.Cheney_full,         R.drawable.data_cheney,         R.string.Cheney_v,         R.string.Cheney_2,
			R.string.Cheney,              R.string.Cheney_v_d,            1),

		new PresidentRecord (11,
			R.string.Breckinridge_full,   R.drawable.data_breckinridge,   R.string.Breckinridge_v,   R.string.Breckinridge_2,
			R.string.Breckinridge,        R.string.Breckinridge_v_d,      2),

		new PresidentRecord (12,
			R.string.Roosevelt1_full,     R.drawable.data_roosevelt1,     R.string.Roosevelt1_v,     R.string.Roosevelt1_2,
			R.string.Roosevelt1,          R.string.Roosevelt1_v_d,        1),

		new PresidentRecord (13,
			R.string.Mondale_full,        R.drawable.data_mondale,        R.string.Mondale_v,        R.string.Mondale_2,
			R.string.Mondale,             R.string.Mondale_v_d,           1),

		new PresidentRecord (14,
			R.string.Adams1_full,         R.drawable.data_adams1,         R.string.Adams1_v,         R.string.Adams1_2,
			R.string.Adams1,              R.string.Adams1_v_d,            2),

		new PresidentRecord (15,
			R.string.Humphrey_full,       R.drawable.data_humphrey,       R.string.Humphrey_v,       R.string.Humphrey_2,
			R.string.Humphrey,            R.string.Humphrey_v_d,          1),

		new PresidentRecord (16,
			R.string.Bush1_full,          R.drawable.data_bush1,          R.string.Bush1_v,          R.string.Bush1_2,
			R.string.Bush1,               R.string.Bush1_v_d,             1),

		new PresidentRecord (17,
			R.string.Hamlin_full,         R.drawable.data_hamlin,         R.string.Hamlin_v,         R.string.Hamlin_2,
			R.string.Hamlin,              R.string.Hamlin_v_d,            2),

		new PresidentRecord (18,
			R.string.Truman_full,         R.drawable.data_truman,         R.string.Truman_v,         R.string.Truman_2,
			R.string.Truman,              R.string.Truman_v_d,            1),

		new PresidentRecord (19,
			R.string.Quayle_full,         R.drawable.data_quayle,         R.string.Quayle_v,         R.string.Quayle_2,
			R.string.Quayle,              R.string.Quayle_v_d,            1),

		new PresidentRecord (20,
			R.string.Van_Buren_full,      R.drawable.data_van_buren,      R.string.Van_Buren_v,      R.string.Van_Buren_2,
			R.string.Van_Buren,           R.string.Van_Buren_v_d,         2),

		new PresidentRecord (21,
			R.string.Wallace_full,        R.drawable.data_wallace,        R.string.Wallace_v,        R.string.Wallace_2,
			R.string.Wallace,             R.string.Wallace_v_d,           1),

		new PresidentRecord (22,
			R.string.Rockefeller_full,    R.drawable.data_rockefeller,    R.string.Rockefeller_v,    R.string.Rockefeller_2,
			R.string.Rockefeller,         R.string.Rockefeller_v_d,       1),

		new PresidentRecord (23,
			R.string.Marshall_full,       R.drawable.data_marshall,       R.string.Marshall_v,       R.string.Marshall_2,
			R.string.Marshall,            R.string.Marshall_v_d,          1),

		new PresidentRecord (24,
			R.string.Ford_full,           R.drawable.data_ford,           R.string.Ford_v,           R.string.Ford_2,
			R.string.Ford,                R.string.Ford_v_d,              1),

		new PresidentRecord (25,
			R.string.Garner_full,         R.drawable.data_garner,         R.string.Garner_v,         R.string.Garner_2,
			R.string.Garner,              R.string.Garner_v_d,            1),

		new PresidentRecord (26,
			R.string.King_full,           R.drawable.data_king,           R.string.King_v,           R.string.King_2,
			R.string.King,                R.string.King_v_d,              2),

		new PresidentRecord (27,
			R.string.Johnson2_full,       R.drawable.data_johnson2,       R.string.Johnson2_v,       R.string.Johnson2_2,
			R.string.Johnson2,            R.string.Johnson2_v_d,          1),

		new PresidentRecord (28,
			R.string.Gerry_full,          R.drawable.data_gerry,          R.string.Gerry_v,          R.string.Gerry_2,
			R.string.Gerry,               R.string.Gerry_v_d,             2),

		new PresidentRecord (29,
			R.string.Colfax_full,         R.drawable.data_colfax,         R.string.Colfax_v,         R.string.Colfax_2,
			R.string.Colfax,              R.string.Colfax_v_d,            2),

		new PresidentRecord (30,
			R.string.Fillmore_full,       R.drawable.data_fillmore,       R.string.Fillmore_v,       R.string.Fillmore_2,
			R.string.Fillmore,            R.string.Fillmore_v_d,          2),

		new PresidentRecord (31,
			R.string.Fairbanks_full,      R.drawable.data_fairbanks,      R.string.Fairbanks_v,      R.string.Fairbanks_2,
			R.string.Fairbanks,           R.string.Fairbanks_v_d,         1),

		new PresidentRecord (32,
			R.string.Dallas_full,         R.drawable.data_dallas,         R.string.Dallas_v,         R.string.Dallas_2,
			R.string.Dallas,              R.string.Dallas_v_d,            2),

		new PresidentRecord (33,
			R.string.Johnson1_full,       R.drawable.data_johnson1,       R.string.Johnson1_v,       R.string.Johnson1_2,
			R.string.Johnson1,            R.string.Johnson1_v_d,          2),

		new PresidentRecord (34,
			R.string.Barkley_full,        R.drawable.data_barkley,        R.string.Barkley_v,        R.string.Barkley_2,
			R.string.Barkley,             R.string.Barkley_v_d,           1),

		new PresidentRecord (35,
			R.string.Dawes_full,          R.drawable.data_dawes,          R.string.Dawes_v,          R.string.Dawes_2,
			R.string.Dawes,               R.string.Dawes_v_d,             1),

		new PresidentRecord (36,
			R.string.Hobart_full,         R.drawable.data_hobart,         R.string.Hobart_v,         R.string.Hobart_2,
			R.string.Hobart,              R.string.Hobart_v_d,            2),

		new PresidentRecord (37,
			R.string.Tyler_full,          R.drawable.data_tyler,          R.string.Tyler_v,          R.string.Tyler_2,
			R.string.Tyler,               R.string.Tyler_v_d,             2),

		new PresidentRecord (38,
			R.string.Morton_full,         R.drawable.data_morton,         R.string.Morton_v,         R.string.Morton_2,
			R.string.Morton,              R.string.Morton_v_d,            2),

		new PresidentRecord (39,
			R.string.Coolidge_full,       R.drawable.data_coolidge,       R.string.Coolidge_v,       R.string.Coolidge_2,
			R.string.Coolidge,            R.string.Coolidge_v_d,          1),

		new PresidentRecord (40,
			R.string.Sherman_full,        R.drawable.data_sherman,        R.string.Sherman_v,        R.string.Sherman_2,
			R.string.Sherman,             R.string.Sherman_v_d,           1),

		new PresidentRecord (41,
			R.string.HenryWilson_full,    R.drawable.data_henrywilson,    R.string.HenryWilson_v,    R.string.HenryWilson_2,
			R.string.HenryWilson,         R.string.HenryWilson_v_d,       2),

		new PresidentRecord (42,
			R.string.RichardJohnson_full, R.drawable.data_richardjohnson, R.string.RichardJohnson_v, R.string.RichardJohnson_2,
			R.string.RichardJohnson,      R.string.RichardJohnson_v_d,    2),

		new PresidentRecord (43,
			R.string.Arthur_full,         R.drawable.data_arthur,         R.string.Arthur_v,         R.string.Arthur_2,
			R.string.Arthur,              R.string.Arthur_v_d,            2),

		new PresidentRecord (44,
			R.string.Curtis_full,         R.drawable.data_curtis,         R.string.Curtis_v,         R.string.Curtis_2,
			R.string.Curtis,              R.string.Curtis_v_d,            1),

		new PresidentRecord (45,
			R.string.Hendricks_full,      R.drawable.data_hendricks,      R.string.Hendricks_v,      R.string.Hendricks_2,
			R.string.Hendricks,           R.string.Hendricks_v_d,         2),

		new PresidentRecord (46,
			R.string.Stevenson_full,      R.drawable.data_stevenson,      R.string.Stevenson_v,      R.string.Stevenson_2,
			R.string.Stevenson,           R.string.Stevenson_v_d,         2),

		new PresidentRecord (47,
			R.string.Tompkins_full,       R.drawable.data_tompkins,       R.string.Tompkins_v,       R.string.Tompkins_2,
			R.string.Tompkins,            R.string.Tompkins_v_d,          2),

		new PresidentRecord (48,
			R.string.Wheeler_full,        R.drawable.data_wheeler,        R.string.Wheeler_v,        R.string.Wheeler_2,
			R.string.Wheeler,             R.string.Wheeler_v_d,           2)

	);}
}
