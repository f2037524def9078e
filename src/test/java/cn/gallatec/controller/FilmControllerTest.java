/*
 * Drives /film/add, /film/getAll and /film/delete against a cleared database. Each added film also
 * writes 40 score rows to the recommend table. The tests check the stored film, those score rows,
 * refusals of bad or duplicate input, and how the initial score is built from the film's values
 * and dates.
 */
package cn.gallatec.controller;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FilmControllerTest extends WebTestBase {

    /**
     * Seconds in a 365-day year, used to place publish_date two years back.
     */
    private static final int YEAR = 3600*24*365;

    @Test
    public void getAllListsAddedFilm() throws Exception {
        call("/film/add?film_code=F1&type=2&film_grade=7.5&movie_tag=war");
        List<Map<String,Object>> rows = rows("/film/getAll");
        assertEquals(1, rows.size());
        Map<String,Object> film = rows.get(0);
        assertEquals("F1", film.get("film_code"));
        assertEquals(2, film.get("type"));
        assertEquals(7.5, film.get("film_grade"));
        assertEquals("war", film.get("movie_tag"));
        // series_count and film_star were not sent, so these are the stored defaults: 1 and 5.0.
        assertEquals(1, film.get("series_count"));
        assertEquals(5.0, film.get("film_star"));
    }

    @Test
    public void addWritesFilmAndFortyScoreRows() throws Exception {
        Map<String,Object> res = call("/film/add?film_code=F1&type=1");
        assertEquals(200, res.get("code"));
        assertEquals(1, res.get("rows"));
        assertEquals(1, count("SELECT COUNT(*) FROM film WHERE film_code = 'F1'"));
        // Forty distinct pairs: twenty ages, 0 through 19, times two sexes.
        assertEquals(40, count(
                "SELECT COUNT(DISTINCT age, sex) FROM recommend WHERE film_code = 'F1' AND type = 1 AND age BETWEEN 0 AND 19"));
    }

    @Test
    public void deleteRemovesOnlyThatFilmAndItsScores() throws Exception {
        call("/film/add?film_code=F1&type=1");
        // The same code under another type is a separate film with its own 40 rows, which the
        // delete below must leave alone.
        call("/film/add?film_code=F1&type=2");
        Map<String,Object> res = call("/film/delete?film_code=F1&type=1");
        assertEquals(200, res.get("code"));
        assertEquals(0, count("SELECT COUNT(*) FROM film WHERE type = 1"));
        assertEquals(0, count("SELECT COUNT(*) FROM recommend WHERE type = 1"));
        assertEquals(40, count("SELECT COUNT(*) FROM recommend WHERE type = 2"));
    }

    @Test
    public void badOrDuplicateFilmIsRefused() throws Exception {
        assertEquals(301, call("/film/add?type=1").get("code"));
        assertEquals(301, call("/film/add?film_code=&type=1").get("code"));
        call("/film/add?film_code=F1&type=1");
        // A repeated code and type is refused with 302 even when other values differ, and nothing
        // more is written.
        assertEquals(302, call("/film/add?film_code=F1&type=1&film_grade=9").get("code"));
        assertEquals(1, count("SELECT COUNT(*) FROM film"));
        assertEquals(40, count("SELECT COUNT(*) FROM recommend"));
        assertEquals(301, call("/film/delete?film_code=&type=1").get("code"));
        assertEquals(1, count("SELECT COUNT(*) FROM film"));
    }

    @Test
    public void initialScoreFollowsFilmValues() throws Exception {
        int now = (int) (System.currentTimeMillis()/1000);
        // 5+5+5 for mark_type, film_type, is_vip, ceil(7.2)=8, ceil(3.5)=4; published 2 years ago: 11; online now: 15
        call("/film/add?film_code=F1&mark_type=1&is_vip=1&film_grade=7.2&film_star=3.5&age_group=5"
                + "&publish_date=" + (now - 2*YEAR - 1000) + "&online_date=" + now);
        // 27 and 26 are the sums from the comment above. The middle term depends on age relative
        // to age_group 5: 30 at ages 4 to 6, 10 at age 8, and 6 at age 0. Sex does not change it.
        assertEquals(27 + 30 + 26, score("F1", 5, 1));
        assertEquals(27 + 30 + 26, score("F1", 5, 0));
        assertEquals(27 + 30 + 26, score("F1", 6, 1));
        assertEquals(27 + 10 + 26, score("F1", 8, 1));
        assertEquals(27 + 30 + 26, score("F1", 4, 1));
        assertEquals(27 + 6 + 26, score("F1", 0, 1));
        // old dates add nothing; the sum is held within 0..100
        call("/film/add?film_code=HIGH&film_grade=90");
        assertEquals(100, score("HIGH", 1, 1));
        call("/film/add?film_code=LOW&age_group=19&film_grade=-90");
        assertEquals(0, score("LOW", 18, 1));
    }
}
