/*
 * Builds quiz mode objects by name, caches them, and resolves screen groups across the root
 * catalog and installed modules. Static initialisation picks the root catalog and maps each
 * module's group and mode names to the ModuleHolder that owns them. getMode creates a ModeInfo
 * from a fixed switch, picks the quiz or table class from it, restores saved state from Storage
 * "modes", and caches the result. Hints.save later writes the state of each cached mode back.
 * Group helpers recurse through a config's aliases before its own tags, so alias chains must not
 * form a cycle or the recursion never ends.
 */
package app.quiz.mode;

import com.dralerex.uspresidentsquiz.R;

import java.util.HashMap;

import org.json.JSONObject;

import app.quiz.core.Logger;
import app.quiz.core.questions.BaseQuiz;
import app.quiz.common.quiz.ChoiceQuiz;
import app.quiz.core.questions.Question.QuestionOption;
import app.quiz.core.questions.Question.QuestionType;
import app.quiz.core.questions.QuizInfo;
import app.quiz.core.questions.QuizInfo.QuizInfoBuilder;
import app.quiz.core.questions.RatingQuiz;
import app.quiz.core.questions.SimpleQuiz;
import app.quiz.common.services.Services;
import quiz.catalog.PresidentModeCatalog;
import app.AppConfig;

import static quiz.catalog.PresidentModeCatalog.info1Keys;
import static quiz.catalog.PresidentModeCatalog.lastNameKeys;
import static quiz.catalog.PresidentModeCatalog.nameKeys;
import static quiz.catalog.PresidentModeCatalog.nameKeysExtra;
import static quiz.catalog.PresidentModeCatalog.pictureKeys;
import static quiz.catalog.PresidentModeCatalog.pictureKeysAlt;

public class ModeFactory {
    public static final HashMap<String, JsonCallback> modeCache = new HashMap<>();
    public static final HashMap<String, ModuleHolder> groupModules = new HashMap<>();
    public static final HashMap<String, ModuleHolder> moduleModes = new HashMap<>();
    public static final GroupCatalog rootGroups;

    static {
        // Falls back to the presidents catalog only when AppConfig has none set; either way,
        // rootGroups is fixed for the life of the class.
        if (AppConfig.groups == null) {
            AppConfig.groups = new PresidentModeCatalog();
        }
        rootGroups = AppConfig.groups;

        // Each installed module registers its groups and modes; a null array counts as no modules.
        ModuleHolder[] holders = AppConfig.getModules();
        if (holders != null) {
            for (ModuleHolder holder : holders) {
                // getModule loads each module reflectively here. A missing module throws
                // IllegalStateException, which surfaces as ExceptionInInitializerError because it
                // happens during class initialisation.
                GroupCatalog groups = holder.getModule().getGroups();
                for (String key : groups.groups.keySet()) {
                    // When two modules declare the same group or mode name, the later holder in
                    // the array owns it.
                    groupModules.put(key, holder);
                }
                for (String key : groups.getAllModeNames()) {
                    moduleModes.put(key, holder);
                }
            }
        }
    }

    /**
     * Builds every mode and calls resetProgress on it. Module modes come first, then the root catalog
     * modes. getMode caches each mode, so a name found in both places is built only once.
     */
    public static void resetAll() {
        ModuleHolder[] holders = AppConfig.getModules();
        if (holders != null) {
            for (ModuleHolder holder : holders) {
                Services.getInstance();
                // A name listed both here and in the root catalog maps to the same cached object,
                // so resetProgress runs on it twice.
                for (String key : holder.getModule().getGroups().getAllModeNames()) {
                    getMode(key).resetProgress();
                }
            }
        }
        for (String key : rootGroups.getAllModeNames()) {
            if (moduleModes.get(key) != null) {
                Services.getInstance();
            }
            getMode(key).resetProgress();
        }
    }

    public static void resetGroup(ScreenConfig group) {
        // Aliased groups are reset first, then this group's own tags; an unknown alias makes
        // getGroup throw before any own tag is reset.
        for (String key : group.aliases) {
            resetGroup(getGroup(key));
        }
        for (String key : group.tags) {
            getMode(key).resetProgress();
        }
    }

    public static ScreenConfig getGroup(String name) {
        GroupCatalog groups;
        {
            // A name registered by a module is looked up only in that module's catalog; any other
            // name goes to rootGroups.
            ModuleHolder holder = groupModules.get(name);
            groups = holder != null ? holder.getModule().getGroups() : rootGroups;
        }

        ScreenConfig group = groups.groups.get(name);
        if (group == null) {
            throw new IllegalArgumentException("ModeFactory: bad group name: " + name);
        }
        return group;
    }

    /**
     * Returns total = modes with questions and completed = completed modes, summed over nested
     * groups. For example, an alias group giving (3,1) plus two own tags with entries, one
     * completed, gives (5,2).
     */
    public static ScreenConfig.Size countGroup(ScreenConfig screen) {
        int modesWithQuestions = 0;
        int modesCompleted = 0;
        // Alias totals are added before the group's own modes, so nested groups count toward the
        // parent.
        for (String key : screen.aliases) {
            ScreenConfig.Size size = countGroup(getGroup(key));
            modesWithQuestions += size.total;
            modesCompleted += size.completed;
        }
        for (String key : screen.tags) {
            BaseQuiz mode = getSelectableMode(key);
            // Non-quiz modes, such as tables, come back as null, and quizzes without entries are
            // skipped, so neither counts toward total or completed.
            if (mode != null && mode.hasEntries()) {
                modesWithQuestions += 1;
                modesCompleted += mode.isCompleted() ? 1 : 0;
            }
        }
        return new ScreenConfig.Size(modesWithQuestions, modesCompleted);
    }

    public static JsonCallback getMode(String name) {
        // A cache hit returns the same object every time, so state changed through one caller is
        // seen by all others and by Hints.save.
        JsonCallback mode = modeCache.get(name);
        if (mode != null) {
            return mode;
        }

        ModuleHolder holder = moduleModes.get(name);
        // The catalog is cast to PresidentModeCatalog, so a module whose getGroups returns another
        // GroupCatalog subclass throws ClassCastException here.
        PresidentModeCatalog groups = (PresidentModeCatalog) (holder != null ? holder.getModule().getGroups() : rootGroups);

        ModeInfo modeInfo;
        {
            QuizInfoBuilder builder;
            switch (name) {
                // SEQUENTIAL_CHOICE maps to RatingQuiz below. Answers use pictureKeysAlt and
                // questions use nameKeys, with recentEntries 25 and totalEntries 10.
                // ViceSequential matches except for database and icon.
                case "PresidentsSequential":
                    builder = new QuizInfoBuilder();
                    builder.name = "PresidentsSequential";
                    builder.database = "PresidentsData";
                    builder.questionType = QuestionType.SEQUENTIAL_CHOICE;
                    builder.setAnswerFields(pictureKeysAlt);
                    builder.setQuestionFields(nameKeys);
                    builder.recentEntries = 25;
                    builder.totalEntries = 10;
                    builder.titleRes = R.string.Sequential;
                    builder.iconRes = R.drawable.menu_presidents_six;
                    modeInfo = builder.build();
                    break;
                // MULTIPLE_CHOICE maps to a ChoiceQuiz in random order from the start. Answers are
                // nameKeys and questions are pictureKeysAlt, linked by the "category" field.
                // totalEntries is left at the builder's value.
                case "PresidentsMultiple":
                    builder = new QuizInfoBuilder();
                    builder.name = "PresidentsMultiple";
                    builder.database = "PresidentsData";
                    builder.questionType = QuestionType.MULTIPLE_CHOICE;
                    builder.setAnswerFields(nameKeys);
                    builder.setQuestionFields(pictureKeysAlt);
                    builder.recentEntries = 8;
                    builder.linkField = "category";
                    builder.titleRes = R.string._4_Names;
                    builder.iconRes = R.drawable.menu_presidents_multiple;
                    modeInfo = builder.build();
                    break;
                // Answers come from info1Keys and questions from nameKeysExtra; PresidentsDate2 is
                // the same setup with the two field sets swapped.
                case "PresidentsDate1":
                    builder = new QuizInfoBuilder();
                    builder.name = "PresidentsDate1";
                    builder.database = "PresidentsData";
                    builder.questionType = QuestionType.MULTIPLE_CHOICE;
                    builder.setAnswerFields(info1Keys);
                    builder.setQuestionFields(nameKeysExtra);
                    builder.recentEntries = 8;
                    builder.linkField = "category";
                    builder.titleRes = R.string._4_Dates;
                    builder.iconRes = R.drawable.menu_presidents_dates1;
                    modeInfo = builder.build();
                    break;
                // This is the mirror of PresidentsDate1, with answer and question fields exchanged
                // and a different title and icon.
                case "PresidentsDate2":
                    builder = new QuizInfoBuilder();
                    builder.name = "PresidentsDate2";
                    builder.database = "PresidentsData";
                    builder.questionType = QuestionType.MULTIPLE_CHOICE;
                    builder.setAnswerFields(nameKeysExtra);
                    builder.setQuestionFields(info1Keys);
                    builder.recentEntries = 8;
                    builder.linkField = "category";
                    builder.titleRes = R.string._4_Presidents;
                    builder.iconRes = R.drawable.menu_presidents_dates2;
                    modeInfo = builder.build();
                    break;
                // FLASHCARD maps to SimpleQuiz. It sets lives 0 and totalEntries -1, adds
                // SHOW_TITLE, and sets no linkField, unlike the choice modes.
                case "PresidentsFlashcards":
                    builder = new QuizInfoBuilder();
                    builder.name = "PresidentsFlashcards";
                    builder.database = "PresidentsData";
                    builder.questionType = QuestionType.FLASHCARD;
                    builder.setAnswerFields(PresidentModeCatalog.nameKeysAlt);
                    builder.setQuestionFields(PresidentModeCatalog.pictureKeysExtra);
                    builder.recentEntries = 5;
                    builder.lives = 0;
                    builder.answerOptions.add(QuestionOption.SHOW_TITLE);
                    builder.totalEntries = -1;
                    builder.titleRes = R.string.Flashcards;
                    builder.iconRes = R.drawable.menu_presidents_flash;
                    modeInfo = builder.build();
                    break;
                case "PresidentsTable":
                    // The raw TableInfoBuilder type is used, and the result is a TableInfo rather
                    // than a QuizInfo, so it becomes a TableMode below; getSelectableMode returns
                    // null for it.
                    TableInfo.TableInfoBuilder tableBuilder = new TableInfo.TableInfoBuilder<>();
                    tableBuilder.name = "PresidentsTable";
                    tableBuilder.database = "PresidentsData";
                    tableBuilder.addColumn(1, "name", R.array.table_presidents_name, R.string.president_header, R.id.header_name, R.id.column_name);
                    tableBuilder.addColumn(2, "date", R.array.table_presidents_date, R.string.presidency_header, R.id.header_date, R.id.column_date);
                    // The value 2 matches the two addColumn calls above, which use indexes 1 and
                    // 2.
                    tableBuilder.columnCount = 2;
                    tableBuilder.titleRes = R.string.Table;
                    tableBuilder.iconRes = R.drawable.menu_presidents_table;
                    modeInfo = new TableInfo(tableBuilder, null);
                    break;
                // It uses the same fields as PresidentsSequential (pictureKeysAlt answers,
                // nameKeys questions) but as multiple choice, with recentEntries 8 and category
                // links.
                case "PresidentsMultiplePics":
                    builder = new QuizInfoBuilder();
                    builder.name = "PresidentsMultiplePics";
                    builder.database = "PresidentsData";
                    builder.questionType = QuestionType.MULTIPLE_CHOICE;
                    builder.setAnswerFields(pictureKeysAlt);
                    builder.setQuestionFields(nameKeys);
                    builder.recentEntries = 8;
                    builder.linkField = "category";
                    builder.titleRes = R.string._4_Portraits;
                    builder.iconRes = R.drawable.menu_presidents_mult_pics;
                    modeInfo = builder.build();
                    break;
                // LETTER_EASY maps to a ChoiceQuiz that keeps sequence order for the first pass.
                // Answers are lastNameKeys and questions are pictureKeys, with SHOW_INFO, lives 0,
                // hintCount 5 and recentEntries 10.
                case "PresidentsEasy":
                    builder = new QuizInfoBuilder();
                    builder.name = "PresidentsEasy";
                    builder.database = "PresidentsData";
                    builder.questionType = QuestionType.LETTER_EASY;
                    builder.answerOptions.add(QuestionOption.SHOW_INFO);
                    builder.setAnswerFields(lastNameKeys);
                    builder.setQuestionFields(pictureKeys);
                    builder.recentEntries = 10;
                    builder.lives = 0;
                    builder.hintCount = 5;
                    builder.titleRes = R.string.Easy;
                    builder.iconRes = R.drawable.menu_presidents_easy;
                    modeInfo = builder.build();
                    break;
                // This is identical to PresidentsEasy except for the question type, title and
                // icon; LETTER_HARD gets random order from the start.
                case "PresidentsHard":
                    builder = new QuizInfoBuilder();
                    builder.name = "PresidentsHard";
                    builder.database = "PresidentsData";
                    builder.questionType = QuestionType.LETTER_HARD;
                    builder.answerOptions.add(QuestionOption.SHOW_INFO);
                    builder.setAnswerFields(lastNameKeys);
                    builder.setQuestionFields(pictureKeys);
                    builder.recentEntries = 10;
                    builder.lives = 0;
                    builder.hintCount = 5;
                    builder.titleRes = R.string.Hard;
                    builder.iconRes = R.drawable.menu_presidents_hard;
                    modeInfo = builder.build();
                    break;
                // This is PresidentsMultiple plus timeLimit 1000 * 60 = 60000 and totalEntries 25.
                case "PresidentsTime":
                    builder = new QuizInfoBuilder();
                    builder.name = "PresidentsTime";
                    builder.database = "PresidentsData";
                    builder.questionType = QuestionType.MULTIPLE_CHOICE;
                    builder.setAnswerFields(nameKeys);
                    builder.setQuestionFields(pictureKeysAlt);
                    builder.timeLimit = 1000 * 60;
                    builder.recentEntries = 8;
                    builder.totalEntries = 25;
                    builder.linkField = "category";
                    builder.titleRes = R.string._4_Names___1_Minute;
                    builder.iconRes = R.drawable.menu_presidents_time;
                    modeInfo = builder.build();
                    break;
                // This is PresidentsMultiplePics plus the same 60000 timeLimit and totalEntries
                // 25.
                case "PresidentsTimePics":
                    builder = new QuizInfoBuilder();
                    builder.name = "PresidentsTimePics";
                    builder.database = "PresidentsData";
                    builder.questionType = QuestionType.MULTIPLE_CHOICE;
                    builder.setAnswerFields(pictureKeysAlt);
                    builder.setQuestionFields(nameKeys);
                    builder.timeLimit = 1000 * 60;
                    builder.recentEntries = 8;
                    builder.totalEntries = 25;
                    builder.linkField = "category";
                    builder.titleRes = R.string._4_Portraits___1_Minute;
                    builder.iconRes = R.drawable.menu_presidents_time_pics;
                    modeInfo = builder.build();
                    break;
                // The Vice cases repeat the presidents setups with database "ViceData" and their
                // own icons; they still take field keys from PresidentModeCatalog.
                case "ViceSequential":
                    builder = new QuizInfoBuilder();
                    builder.name = "ViceSequential";
                    builder.database = "ViceData";
                    builder.questionType = QuestionType.SEQUENTIAL_CHOICE;
                    builder.setAnswerFields(pictureKeysAlt);
                    builder.setQuestionFields(nameKeys);
                    builder.recentEntries = 25;
                    builder.totalEntries = 10;
                    builder.titleRes = R.string.Sequential;
                    builder.iconRes = R.drawable.menu_vice_six;
                    modeInfo = builder.build();
                    break;
                case "ViceMultiple":
                    builder = new QuizInfoBuilder();
                    builder.name = "ViceMultiple";
                    builder.database = "ViceData";
                    builder.questionType = QuestionType.MULTIPLE_CHOICE;
                    builder.setAnswerFields(nameKeys);
                    builder.setQuestionFields(pictureKeysAlt);
                    builder.recentEntries = 8;
                    builder.linkField = "category";
                    builder.titleRes = R.string._4_Names;
                    builder.iconRes = R.drawable.menu_vice_multiple;
                    modeInfo = builder.build();
                    break;
                case "ViceDate1":
                    builder = new QuizInfoBuilder();
                    builder.name = "ViceDate1";
                    builder.database = "ViceData";
                    builder.questionType = QuestionType.MULTIPLE_CHOICE;
                    builder.setAnswerFields(info1Keys);
                    builder.setQuestionFields(nameKeysExtra);
                    builder.recentEntries = 8;
                    builder.linkField = "category";
                    builder.titleRes = R.string._4_Dates;
                    builder.iconRes = R.drawable.menu_vice_dates1;
                    modeInfo = builder.build();
                    break;
                // As with PresidentsDate2, the fields are the reverse of ViceDate1, but the title
                // resource is _4_Vice.
                case "ViceDate2":
                    builder = new QuizInfoBuilder();
                    builder.name = "ViceDate2";
                    builder.database = "ViceData";
                    builder.questionType = QuestionType.MULTIPLE_CHOICE;
                    builder.setAnswerFields(nameKeysExtra);
                    builder.setQuestionFields(info1Keys);
                    builder.recentEntries = 8;
                    builder.linkField = "category";
                    builder.titleRes = R.string._4_Vice;
                    builder.iconRes = R.drawable.menu_vice_dates2;
                    modeInfo = builder.build();
                    break;
                case "ViceFlashcards":
                    builder = new QuizInfoBuilder();
                    builder.name = "ViceFlashcards";
                    builder.database = "ViceData";
                    builder.questionType = QuestionType.FLASHCARD;
                    builder.setAnswerFields(PresidentModeCatalog.nameKeysAlt);
                    builder.setQuestionFields(PresidentModeCatalog.pictureKeysExtra);
                    builder.recentEntries = 5;
                    builder.lives = 0;
                    builder.answerOptions.add(QuestionOption.SHOW_TITLE);
                    builder.totalEntries = -1;
                    builder.titleRes = R.string.Flashcards;
                    builder.iconRes = R.drawable.menu_vice_flash;
                    modeInfo = builder.build();
                    break;
                // A separate builder variable is used because tableBuilder is still in scope in
                // the switch block. The columns use the vice arrays and header strings but the
                // same header and column view ids as PresidentsTable.
                case "ViceTable":
                    TableInfo.TableInfoBuilder tableBuilder2 = new TableInfo.TableInfoBuilder<>();
                    tableBuilder2.name = "ViceTable";
                    tableBuilder2.database = "ViceData";
                    tableBuilder2.addColumn(1, "name", R.array.table_vice_name, R.string.vice_president_header, R.id.header_name, R.id.column_name);
                    tableBuilder2.addColumn(2, "date", R.array.table_vice_date, R.string.vice_presidency_header, R.id.header_date, R.id.column_date);
                    tableBuilder2.columnCount = 2;
                    tableBuilder2.titleRes = R.string.Table;
                    tableBuilder2.iconRes = R.drawable.menu_vice_table;
                    modeInfo = new TableInfo(tableBuilder2, null);
                    break;
                case "ViceMultiplePics":
                    builder = new QuizInfoBuilder();
                    builder.name = "ViceMultiplePics";
                    builder.database = "ViceData";
                    builder.questionType = QuestionType.MULTIPLE_CHOICE;
                    builder.setAnswerFields(pictureKeysAlt);
                    builder.setQuestionFields(nameKeys);
                    builder.recentEntries = 8;
                    builder.linkField = "category";
                    builder.titleRes = R.string._4_Portraits;
                    builder.iconRes = R.drawable.menu_vice_mult_pics;
                    modeInfo = builder.build();
                    break;
                // This is ViceMultiplePics plus timeLimit 60000 and totalEntries 25; case order
                // does not affect matching.
                case "ViceTimePics":
                    builder = new QuizInfoBuilder();
                    builder.name = "ViceTimePics";
                    builder.database = "ViceData";
                    builder.questionType = QuestionType.MULTIPLE_CHOICE;
                    builder.setAnswerFields(pictureKeysAlt);
                    builder.setQuestionFields(nameKeys);
                    builder.timeLimit = 1000 * 60;
                    builder.recentEntries = 8;
                    builder.totalEntries = 25;
                    builder.linkField = "category";
                    builder.titleRes = R.string._4_Portraits___1_Minute;
                    builder.iconRes = R.drawable.menu_vice_time_pics;
                    modeInfo = builder.build();
                    break;
                case "ViceEasy":
                    builder = new QuizInfoBuilder();
                    builder.name = "ViceEasy";
                    builder.database = "ViceData";
                    builder.questionType = QuestionType.LETTER_EASY;
                    builder.answerOptions.add(QuestionOption.SHOW_INFO);
                    builder.setAnswerFields(lastNameKeys);
                    builder.setQuestionFields(pictureKeys);
                    builder.recentEntries = 10;
                    builder.lives = 0;
                    builder.hintCount = 5;
                    builder.titleRes = R.string.Easy;
                    builder.iconRes = R.drawable.menu_vice_easy;
                    modeInfo = builder.build();
                    break;
                case "ViceHard":
                    builder = new QuizInfoBuilder();
                    builder.name = "ViceHard";
                    builder.database = "ViceData";
                    builder.questionType = QuestionType.LETTER_HARD;
                    builder.answerOptions.add(QuestionOption.SHOW_INFO);
                    builder.setAnswerFields(lastNameKeys);
                    builder.setQuestionFields(pictureKeys);
                    builder.recentEntries = 10;
                    builder.lives = 0;
                    builder.hintCount = 5;
                    builder.titleRes = R.string.Hard;
                    builder.iconRes = R.drawable.menu_vice_hard;
                    modeInfo = builder.build();
                    break;
                case "ViceTime":
                    builder = new QuizInfoBuilder();
                    builder.name = "ViceTime";
                    builder.database = "ViceData";
                    builder.questionType = QuestionType.MULTIPLE_CHOICE;
                    builder.setAnswerFields(nameKeys);
                    builder.setQuestionFields(pictureKeysAlt);
                    builder.timeLimit = 1000 * 60;
                    builder.recentEntries = 8;
                    builder.totalEntries = 25;
                    builder.linkField = "category";
                    builder.titleRes = R.string._4_Names___1_Minute;
                    builder.iconRes = R.drawable.menu_vice_time;
                    modeInfo = builder.build();
                    break;
                default:
                    // The throw happens before anything is cached, so the next call with the same
                    // name throws again, and countGroup, resetGroup and resetAll pass it up.
                    throw new IllegalArgumentException("ModeInfoFactory: unknown mode name: " + name);
            }
        }

        if (modeInfo instanceof QuizInfo) {
            QuizInfo info = (QuizInfo) modeInfo;
            // MULTIPLE_CHOICE and LETTER_HARD share the initial random order and differ only
            // through their QuizInfo settings.
            switch (info.questionType) {
                case MULTIPLE_CHOICE:
                    mode = new ChoiceQuiz(info, ChoiceQuiz.Order.RANDOM_ORDER_INITIALLY);
                    break;
                case LETTER_EASY:
                    // The easy letter modes start in sequence and only randomise after the first
                    // pass.
                    mode = new ChoiceQuiz(info, ChoiceQuiz.Order.RANDOM_ORDER_AFTER_FIRST_SEQUENCE);
                    break;
                case LETTER_HARD:
                    mode = new ChoiceQuiz(info, ChoiceQuiz.Order.RANDOM_ORDER_INITIALLY);
                    break;
                case FLASHCARD:
                    mode = new SimpleQuiz(info);
                    break;
                case SEQUENTIAL_CHOICE:
                    mode = new RatingQuiz(info);
                    break;
                default:
                    throw new IllegalArgumentException("QuizFactory: bad question type for: " + info.name);
            }
        } else if (modeInfo instanceof DefaultConsentManager) {
            mode = new DefaultJsonCallback((DefaultConsentManager) modeInfo);
        } else if (modeInfo instanceof TableInfo) {
            mode = new TableMode((TableInfo) modeInfo);
        } else {
            throw new IllegalArgumentException("ModeFactory: bad mode info for: " + name);
        }


        // Saved state is read from Storage "modes" under the mode name, the same layout Hints.save
        // writes. A mode with no entry keeps its constructed defaults.
        JSONObject modes = Storage.getInstance().data.optJSONObject("modes");
        JSONObject data = modes == null ? null : modes.optJSONObject(name);
        if (data != null) {
            try {
                mode.onLoad(data);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("Unexpected error: %s", e.toString());
            }
        }
        // The mode is cached only after construction and loading finish, so a throw above leaves
        // no cache entry and a later call retries.
        modeCache.put(name, mode);
        return mode;
    }

    public static BaseQuiz getSelectableMode(String name) {
        JsonCallback mode = getMode(name);
        // Any name getMode accepts that is not a BaseQuiz, such as a TableMode, yields null;
        // unknown names still throw from getMode.
        return mode instanceof BaseQuiz ? (BaseQuiz) mode : null;
    }

    public static boolean containsMode(ScreenConfig group, String name) {
        // The search is depth first: own tags before aliases, stopping at the first match. Unknown
        // alias names throw from getGroup.
        if (group.tags.contains(name)) {
            return true;
        }
        for (String key : group.aliases) {
            if (containsMode(getGroup(key), name)) {
                return true;
            }
        }
        return false;
    }
}
