/*
 * Covers listing, searching and resetting score rows, each built by first adding films. Search
 * results are checked for order by score, for the age and sex they carry, and for paging and
 * filters by age_group and movie_tag.
 */
package cn.gallatec.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class RecommendControllerTest extends WebTestBase {

    /**
     * Passes the query string through unchanged and expects code 200 with a rows list.
     */
    private List<Map<String,Object>> search(String query) throws Exception {
        return rows("/recommend/search?" + query);
    }

    @Test
    public void getAllListsScoreRows() throws Exception {
        call("/film/add?film_code=F1&type=1&age_group=3&movie_tag=war");
        List<Map<String,Object>> rows = rows("/recommend/getAll");
        // One film gives 40 rows, each carrying the film's age_group and movie_tag.
        assertEquals(40, rows.size());
        Map<String,Object> row = rows.get(0);
        assertEquals("F1", row.get("film_code"));
        assertEquals(3, row.get("age_group"));
        assertEquals("war", row.get("movie_tag"));
    }

    @Test
    public void searchOrdersByScore() throws Exception {
        call("/film/add?film_code=F1&type=1");
        call("/film/add?film_code=F2&type=1&film_grade=9");
        call("/film/add?film_code=F3&type=2&film_grade=20");
        List<Map<String,Object>> rows = search("age=3&sex=0&type=1");
        // F3 is type 2, so only F1 and F2 match. F2 leads because grade 9 adds 9 to its score.
        assertEquals(2, rows.size());
        assertEquals("F2", rows.get(0).get("film_code"));
        // One click adds 10 to F1's age 3, sex 0 row, which is more than F2's 9, so F1 moves to
        // the top.
        call("/click/add?film_code=F1&type=1&age=3&sex=0");
        rows = search("age=3&sex=0&type=1");
        assertEquals("F1", rows.get(0).get("film_code"));
        for (Map<String,Object> row : rows) {
            assertEquals(3, row.get("age"));
            assertEquals(0, row.get("sex"));
        }
    }

    @Test
    public void resetZeroesEveryScore() throws Exception {
        call("/film/add?film_code=F1&type=1");
        call("/film/add?film_code=F2&type=2");
        Map<String,Object> res = call("/recommend/reset");
        assertEquals(200, res.get("code"));
        // 80 rows are touched: 40 for each of the two films.
        assertEquals(80, res.get("rows"));
        assertEquals(0, count("SELECT COUNT(*) FROM recommend WHERE score <> 0"));
        call("/click/add?film_code=F2&type=2&age=3&sex=0");
        assertEquals(10, search("age=3&sex=0&type=2").get(0).get("score"));
    }

    @Test
    public void searchFallbacksAndFilters() throws Exception {
        for (int i = 0; i < 12; i++) {
            call("/film/add?film_code=F" + i + "&age_group=" + (i % 2 == 0 ? 2 : 4) + "&movie_tag=" + (i < 3 ? "war,love" : "action"));
        }
        // An age and sex outside the stored rows fall back to the age 5, sex 1 rows; this call
        // returns ten of the twelve films.
        List<Map<String,Object>> rows = search("age=99&sex=7&type=1&page=0&size=3");
        assertEquals(10, rows.size());
        for (Map<String,Object> row : rows) {
            assertEquals(5, row.get("age"));
            assertEquals(1, row.get("sex"));
        }
        assertEquals(2, search("age=3&sex=0&type=1&page=2&size=3").size());
        rows = search("age=3&sex=0&type=1&age_group=2");
        // Even indices 0, 2, 4, 6, 8 and 10 got age_group 2, giving six films.
        assertEquals(6, rows.size());
        for (Map<String,Object> row : rows) {
            assertEquals(2, row.get("age_group"));
        }
        rows = search("age=3&sex=0&type=1&movie_tag=love");
        // Only F0 to F2 have the tag "war,love", so the filter matches love inside a
        // comma-separated tag list.
        assertEquals(3, rows.size());
        assertTrue(rows.get(0).get("movie_tag").toString().contains("love"));
    }
}
