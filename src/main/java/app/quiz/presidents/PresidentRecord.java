/*
 * Holds one president's resource ids and answers quiz code that asks for them by string key.
 * getFieldKeys lists the keys questions may draw on, getResource maps a key to its stored id, and
 * getFieldType tells how that key's value is shown.
 */
package app.quiz.presidents;

import app.quiz.core.questions.DataEntry;

public class PresidentRecord extends DataEntry {
    /**
     * Lists seven keys; "wiki" is not among them, so wikiRes is reached only by callers that ask
     * for that key by name.
     */
    public static final String[] fieldKeys = {"name", "lastname", "picture",
            "info1", "info2", "date", "category"};

    public final int nameRes, lastNameRes, pictureRes, info1Res, info2Res, dateRes, wikiRes, categoryRes;

    /**
     * Arguments come in a different order from the fields, with image third and lastname sixth, so
     * callers must follow this signature rather than fieldKeys.
     */
    public PresidentRecord(int id, int name, int image, int info1, int info2,
                           int lastname, int date, int category) {
        super(id);
        nameRes = name;
        lastNameRes = lastname;
        pictureRes = image;
        info1Res = info1;
        info2Res = info2;
        dateRes = date;
        // The wiki key shares the name resource
        wikiRes = name;
        categoryRes = category;
    }

    @Override
    public int getResource(String key) {
        switch (key) {
            case "name":
                return nameRes;
            case "picture":
                return pictureRes;
            case "lastname":
                return lastNameRes;
            case "date":
                return dateRes;
            case "category":
                return categoryRes;
            case "info1":
                return info1Res;
            case "info2":
                return info2Res;
            case "wiki":
                return wikiRes;
        }
        // An unknown key yields 0, while a null key throws NullPointerException from the string
        // switch.
        return 0;
    }

    @Override
    public String[] getFieldKeys() {
        return fieldKeys;
    }

    // 1 marks the image field, 3 the category field, 0 plain text
    @Override
    public int getFieldType(String key) {
        switch (key) {
            case "picture":
                return 1;
            case "category":
                return 3;
        }
        return 0;
    }
}
