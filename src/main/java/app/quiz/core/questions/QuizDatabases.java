/*
 * Maps each of the two known database names to an instance built on first lookup and kept in a
 * static cache, so every later lookup of that name returns the same object.
 */
package app.quiz.core.questions;

import java.util.HashMap;

import app.quiz.presidents.PresidentList;
import app.quiz.presidents.PresidentsData;

/**
 * Finds a database by name, building each one once.
 */
public final class QuizDatabases {
    private static final HashMap<String, QuizDatabase> cache = new HashMap<>();

    public static QuizDatabase find(String name) {
        QuizDatabase db = cache.get(name);
        if (db == null) {
            if ("PresidentsData".equals(name))
                db = new PresidentsData();
            else if ("ViceData".equals(name))
                db = new PresidentList();
            else
                throw new IllegalArgumentException("QuizDatabases: unknown database: " + name);
            // Only successful builds are cached; an unknown name throws before this, so it is
            // never stored.
            cache.put(name, db);
        }
        return db;
    }
}
