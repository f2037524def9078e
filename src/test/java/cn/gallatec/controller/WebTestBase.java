/*
 * Base for the controller tests. It loads the MyBatis context as parent and the MVC context as
 * child over the test DataSource, and empties the film, click and recommend tables before every
 * test. Requests go through MockMvc as GET calls, with JSON bodies parsed into maps. Direct SQL
 * through a JdbcTemplate on the same DataSource lets tests check what the endpoints wrote.
 */
package cn.gallatec.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * Loads the two contexts web.xml names, over the test database that surefire's jdbc.url points at.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({
        @ContextConfiguration("classpath:spring-mybatis.xml"),
        @ContextConfiguration("classpath:spring-mvc.xml")})
public abstract class WebTestBase {

    @Autowired
    private WebApplicationContext context;
    @Autowired
    private DataSource dataSource;
    private JdbcTemplate jdbc;
    private MockMvc mvc;

    @Before
    public void setUp() {
        // Rebuilt before each test so every test starts with a fresh MockMvc and a fresh
        // JdbcTemplate.
        mvc = MockMvcBuilders.webAppContextSetup(context).build();
        jdbc = new JdbcTemplate(dataSource);
        jdbc.update("DELETE FROM film");
        jdbc.update("DELETE FROM click");
        jdbc.update("DELETE FROM recommend");
    }

    protected Map<String,Object> call(String url) throws Exception {
        // Only HTTP 200 is accepted. Application results such as 301 or 302 travel in the body's
        // code field.
        String body = mvc.perform(get(url)).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        // Jackson maps JSON integers to Integer and decimals to Double, which is why tests compare
        // against 3 and 6.5 directly.
        return new ObjectMapper().readValue(body, Map.class);
    }

    protected List<Map<String,Object>> rows(String url) throws Exception {
        Map<String,Object> res = call(url);
        assertEquals(200, res.get("code"));
        // Unchecked cast of the rows field after the 200 check.
        return (List<Map<String,Object>>) res.get("rows");
    }

    protected int count(String sql) {
        // queryForObject needs exactly one row, and a NULL result, which SUM gives over no rows,
        // fails on unboxing to int.
        return jdbc.queryForObject(sql, Integer.class);
    }

    protected int score(String film_code, int age, int sex) {
        // Not filtered by type, so the code, age and sex must pick out exactly one row. Tests that
        // use this add each film code under a single type.
        return jdbc.queryForObject("SELECT score FROM recommend WHERE film_code = ? AND age = ? AND sex = ?",
                Integer.class, film_code, age, sex);
    }
}
