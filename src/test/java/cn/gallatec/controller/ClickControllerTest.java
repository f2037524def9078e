/*
 * Exercises the click endpoints over a database emptied before each test. A film is added through
 * /film/add first, because clicks on an unknown film are refused. Clicks are then recorded and
 * checked through the JSON responses and through direct SQL on the click and recommend tables.
 */
package cn.gallatec.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ClickControllerTest extends WebTestBase {

    /**
     * Sum over every score row. Set beside the single-row check below, a rise of exactly ten here
     * means the other rows' net change is zero.
     */
    private static final String SCORES = "SELECT SUM(score) FROM recommend";

    @Test
    public void getAllListsClickWithFilmFields() throws Exception {
        // The listed click carries the film's age_group, area, film_grade and movie_tag, so the
        // film row must exist before the click is read back.
        call("/film/add?film_code=F1&type=1&age_group=4&area=2&film_grade=6.5&movie_tag=war");
        call("/click/add?film_code=F1&type=1&age=3&sex=0");
        List<Map<String,Object>> rows = rows("/click/getAll");
        assertEquals(1, rows.size());
        Map<String,Object> click = rows.get(0);
        assertEquals("F1", click.get("film_code"));
        assertEquals(3, click.get("age"));
        assertEquals(0, click.get("sex"));
        assertEquals(4, click.get("age_group"));
        assertEquals(2, click.get("area"));
        assertEquals(6.5, click.get("film_grade"));
        assertEquals("war", click.get("movie_tag"));
    }

    @Test
    public void addRaisesThatRowScoreByTen() throws Exception {
        call("/film/add?film_code=F1&type=1");
        int before = score("F1", 3, 0);
        int total = count(SCORES);
        // Seconds since the epoch, taken before the call, so the row's updated stamp must fall
        // within the five seconds after it.
        int start = (int) (System.currentTimeMillis()/1000);
        Map<String,Object> res = call("/click/add?film_code=F1&type=1&age=3&sex=0");
        assertEquals(200, res.get("code"));
        assertEquals(1, res.get("rows"));
        assertEquals(before + 10, score("F1", 3, 0));
        assertEquals(total + 10, count(SCORES));
        int updated = count("SELECT updated FROM recommend WHERE film_code = 'F1' AND age = 3 AND sex = 0");
        assertTrue(updated >= start && updated <= start + 5);
    }

    @Test
    public void badOrUnknownFilmWritesNothing() throws Exception {
        call("/film/add?film_code=F1&type=1");
        int total = count(SCORES);
        // 301 answers an empty film_code; 302 answers when no film matches both code and type,
        // including a known code given with the wrong type.
        assertEquals(301, call("/click/add?film_code=&type=1").get("code"));
        assertEquals(302, call("/click/add?film_code=F1&type=2").get("code"));
        assertEquals(302, call("/click/add?film_code=F9&type=1").get("code"));
        assertEquals(0, count("SELECT COUNT(*) FROM click"));
        assertEquals(total, count(SCORES));
    }
}
