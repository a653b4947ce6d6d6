/*
 * For nine language ids, maps selected full-name string resources to explicit article titles by
 * calling the inherited addWikiArticles once per language. The calls sit in an instance
 * initializer, which runs on every construction after the TableItemUtils constructor.
 */
package app.quiz.presidents;

import com.dralerex.uspresidentsquiz.R;

import app.quiz.core.questions.TableItemUtils;

public class WikiLinks extends TableItemUtils {
	{
		// Each call pairs two parallel arrays: the i-th resource id goes with the i-th title, so
		// both arrays must keep the same length and order. Every call here matches, with two to
		// six entries. Titles use underscores for spaces.
		addWikiArticles (R.id.lang_it,
			new int [] {
				R.string.GeorgeClinton_full,
				R.string.RichardJohnson_full,
				R.string.Stevenson_full},
			new String [] {
				"George_Clinton_(vicepresidente_USA)",
				"Richard_Mentor_Johnson",
				"Adlai_Stevenson_I"});

		addWikiArticles (R.id.lang_pt,
			new int [] {
				R.string.GeorgeClinton_full,
				R.string.RichardJohnson_full,
				R.string.Stevenson_full},
			new String [] {
				"George_Clinton_(pol\u00edtico)",
				"Richard_Mentor_Johnson",
				"Adlai_Stevenson_I"});

		addWikiArticles (R.id.lang_sv,
			new int [] {
				R.string.GeorgeClinton_full,
				R.string.RichardJohnson_full,
				R.string.Stevenson_full},
			new String [] {
				"George_Clinton_(vicepresident)",
				"Richard_Mentor_Johnson",
				"Adlai_E._Stevenson"});

		// This language lists fewer ids than most. Each call's list stands on its own, so one
		// resource can appear under some language ids and not others.
		addWikiArticles (R.id.lang_en,
			new int [] {
				R.string.GeorgeClinton_full,
				R.string.Stevenson_full},
			new String [] {
				"George_Clinton_(vice_president)",
				"Adlai_Stevenson_I"});

		addWikiArticles (R.id.lang_ru,
			new int [] {
				R.string.Adams1_full,
				R.string.GeorgeClinton_full,
				R.string.Stevenson_full,
				R.string.Dawes_full,
				R.string.Agnew_full,
				R.string.Gore_full},
			new String [] {
				"\u0410\u0434\u0430\u043c\u0441,_\u0414\u0436\u043e\u043d_(\u043f\u0440\u0435\u0437\u0438\u0434\u0435\u043d\u0442)",
				"\u041a\u043b\u0438\u043d\u0442\u043e\u043d,_\u0414\u0436\u043e\u0440\u0434\u0436_(\u043f\u043e\u043b\u0438\u0442\u0438\u043a)",
				"\u0421\u0442\u0438\u0432\u0435\u043d\u0441\u043e\u043d,_\u042d\u0434\u043b\u0430\u0439_\u042d\u0432\u0438\u043d\u0433_I",
				"\u0414\u0430\u0443\u044d\u0441,_\u0427\u0430\u0440\u043b\u0437_\u0413\u0435\u0439\u0442\u0441",
				"\u0410\u0433\u043d\u044e,_\u0421\u043f\u0438\u0440\u043e",
				"\u0413\u043e\u0440,_\u0410\u043b\u044c\u0431\u0435\u0440\u0442"});

		addWikiArticles (R.id.lang_de,
			new int [] {
				R.string.GeorgeClinton_full,
				R.string.HenryWilson_full,
				R.string.Stevenson_full,
				R.string.Dawes_full},
			new String [] {
				"George_Clinton_(Vizepr\u00e4sident)",
				"Henry_Wilson_(Politiker)",
				"Adlai_Ewing_Stevenson_senior",
				"Charles_Gates_Dawes"});

		addWikiArticles (R.id.lang_es,
			new int [] {
				R.string.GeorgeClinton_full,
				R.string.Stevenson_full},
			new String [] {
				"George_Clinton_(vicepresidente)",
				"Adlai_E._Stevenson_I"});

		addWikiArticles (R.id.lang_fr,
			new int [] {
				R.string.Adams1_full,
				R.string.GeorgeClinton_full,
				R.string.Stevenson_full},
			new String [] {
				"John_Adams_(homme_politique)",
				"George_Clinton_(homme_politique)",
				"Adlai_Ewing_Stevenson"});

		// Two lines here are indented with spaces rather than tabs but are ordinary entries; the
		// six ids still line up with the six titles.
		addWikiArticles (R.id.lang_nl,
			new int [] {
				R.string.Adams1_full,
				R.string.Taylor_full,
				R.string.GeorgeClinton_full,
                R.string.HenryWilson_full,
				R.string.Stevenson_full,
				R.string.Fairbanks_full},
			new String [] {
				"John_Adams_(politicus)",
				"Zachary_Taylor_(politicus)",
				"George_Clinton_(vicepresident)",
                "Henry_Wilson_(politicus)",
				"Adlai_Stevenson_I",
				"Charles_Fairbanks"});
	}
}
