/*
 * Reads every .json under src/main/res/raw relative to the working directory and checks the array
 * named after each file. It then confirms that every set in SETS was among the files found.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

// Every bundled set in res/raw has the entries its reader indexes (1..60, random 1..120), and
// each answer equals one option once both have their first letter upper-cased, as the quiz
// screens compare them.
public class QuestionSetsTest {

    /**
     * Only presence is checked against this list; other .json files found are still validated.
     */
    private static final List<String> SETS = Arrays.asList("questionshistory", "questionsscience",
            "questionsgeography", "questionscomputer", "questionsanimals", "questionssports",
            "questionspolitics", "fullform", "environment", "astronomy", "artsculture", "currency",
            "economy", "agriculture", "capitals", "invention", "slogan", "origin", "sportsorigin",
            "worldquiz", "synonyms", "antonyms", "appropriateword", "analogy", "maths", "random",
            "jumble");

    /**
     * Upper-cases only the first character. An empty string would throw, which is why emptiness is
     * asserted before any call.
     */
    private static String cap(String s) {
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    @Test
    public void everySetHasItsEntriesAndAnswersAmongOptions() throws Exception {
        File[] files = new File("src/main/res/raw").listFiles((d, n) -> n.endsWith(".json"));
        List<String> found = new ArrayList<>();
        for (File f : files) {
            // Drops the five-character ".json", so "maths.json" gives "maths", the key its array
            // is stored under.
            String name = f.getName().substring(0, f.getName().length() - 5);
            found.add(name);
            JSONArray a = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getJSONArray(name);
            // Lengths of 61 and 121 allow for index 0, which is never checked; the loop starts at
            // 1.
            assertEquals(name, name.equals("random") ? 121 : 61, a.length());
            for (int i = 1; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                String where = name + " #" + i;
                String q = o.getString("question");
                String answer = o.getString("answer");
                assertFalse(where, q.isEmpty() || answer.isEmpty());
                if (name.equals("jumble")) {
                    // A jumble question must be an anagram of its answer, so both sort to the same
                    // characters, for example "tca" and "cat" both become "act". The comparison is
                    // case-sensitive and has no option checks.
                    char[] x = q.toCharArray(), y = answer.toCharArray();
                    Arrays.sort(x);
                    Arrays.sort(y);
                    assertTrue(where, Arrays.equals(x, y));
                    continue;
                }
                int matches = 0;
                for (int k = 1; k <= 4; k++) {
                    String op = o.getString("option" + k);
                    assertFalse(where, op.isEmpty());
                    if (cap(op).equals(cap(answer))) {
                        matches++;
                    }
                }
                // Exactly one match is required, so an answer that matches two options (such as
                // "delhi" and "Delhi") fails as surely as one that matches none.
                assertEquals(where, 1, matches);
            }
        }
        // Whatever remains after removing the names found is the list of expected sets with no
        // file.
        List<String> missing = new ArrayList<>(SETS);
        missing.removeAll(found);
        assertTrue("missing sets: " + missing, missing.isEmpty());
    }
}
