/*
 * Serves JSON endpoints under /film to list, add and delete films, where a film is identified by
 * film_code together with type. add rejects a duplicate pair and stores the film. It then seeds
 * recommendation rows for each age from 0 to 19 and for both sex codes, with a starting score from
 * initScore. delete removes the film and the recommendation rows for the same pair. Responses are
 * maps with a numeric code and either rows or msg.
 */
package cn.gallatec.controller;

import cn.gallatec.model.Film;
import cn.gallatec.model.Recommend;
import cn.gallatec.service.IFilmService;
import cn.gallatec.service.IRecommendService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description : 定义影片接口
 */
@Controller
@RequestMapping("/film")
public class FilmController {

    @Autowired
    private HttpServletRequest request;
    private IFilmService filmService;
    @Autowired
    private IRecommendService recmdService;

    public IFilmService getFilmService() {
        return filmService;
    }

    @Autowired
    public void setFilmService(IFilmService filmService) {
        this.filmService = filmService;
    }

    @RequestMapping("/getAll")
    @ResponseBody
    public Map<String,Object> getAll(){

        List<Film> rows = filmService.loadAll();
        Map<String,Object> map = new HashMap<>(2);
        map.put("code",200);
        map.put("rows",rows);

        return map;
    }

    @RequestMapping("/delete")
    @ResponseBody
    public Map<String,Object> delete(){

        Map<String,Object> map = new HashMap<>(2);

        // type defaults to 1 when absent, so the isEmpty test on it only trips when the parameter
        // is sent blank.
        String film_code = request.getParameter("film_code")==null?"":request.getParameter("film_code").trim();
        String type = request.getParameter("type")==null?"1":request.getParameter("type").trim();

        if (film_code.isEmpty() || type.isEmpty()){
            map.put("code",301);
            map.put("msg","film_code或type参数错误");
            return map;
        }

        //film_code和type联合才能表示唯一影片
        filmService.delete(film_code,Integer.valueOf(type));
        // Recommendation rows for the same type and film_code are deleted as well, with the two
        // trailing arguments passed as 0.
        recmdService.delete(Integer.valueOf(type),film_code,0,0);

        map.put("code",200);

        return map;
    }

    @RequestMapping("/add")
    @ResponseBody
    public Map<String,Object> add(){
        Map<String,Object> map = new HashMap<>(2);

        // Missing parameters default to type 1, film_type 1, film_grade and film_star 5, movie_tag
        // empty, series_count 1, and 0 for the rest. A date of 0 lies decades back, so initScore
        // gives it no date points.
        String type = request.getParameter("type")==null?"1":request.getParameter("type").trim();
        String film_code = request.getParameter("film_code")==null?"":request.getParameter("film_code").trim();
        String film_type = request.getParameter("film_type")==null?"1":request.getParameter("film_type").trim();
        String mark_type = request.getParameter("mark_type")==null?"0":request.getParameter("mark_type").trim();
        String is_vip = request.getParameter("is_vip")==null?"0":request.getParameter("is_vip").trim();
        String film_grade = request.getParameter("film_grade")==null?"5":request.getParameter("film_grade").trim();
        String film_star = request.getParameter("film_star")==null?"5":request.getParameter("film_star").trim();
        String age_group = request.getParameter("age_group")==null?"0":request.getParameter("age_group").trim();
        String series_count = request.getParameter("series_count")==null?"1":request.getParameter("series_count").trim();
        String publish_date = request.getParameter("publish_date")==null?"0":request.getParameter("publish_date").trim();
        String online_date = request.getParameter("online_date")==null?"0":request.getParameter("online_date").trim();
        String area = request.getParameter("area")==null?"0":request.getParameter("area").trim();
        String movie_type = request.getParameter("movie_type")==null?"0":request.getParameter("movie_type").trim();
        String movie_tag = request.getParameter("movie_tag")==null?"":request.getParameter("movie_tag").trim();
        String target_people = request.getParameter("target_people")==null?"0":request.getParameter("target_people").trim();
        String language = request.getParameter("language")==null?"0":request.getParameter("language").trim();
        String duration = request.getParameter("duration")==null?"0":request.getParameter("duration").trim();

        if (film_code.isEmpty() || type.isEmpty()){
            map.put("code",301);
            map.put("msg","film_code或type参数错误");
            return map;
        }

        int curTime = (int)(System.currentTimeMillis()/1000);

        // The duplicate check runs before any write, so a repeated film_code and type returns 302
        // and leaves existing rows untouched.
        Film old = filmService.get(film_code,Integer.valueOf(type));
        if (old!=null){
            map.put("code",302);
            map.put("msg","节目已存在，不能重复添加");
            return map;
        }

        Film film = new Film();
        film.setType(Integer.valueOf(type));
        film.setAge_group(Integer.valueOf(age_group));
        film.setArea(Integer.valueOf(area));
        film.setCreated(curTime);
        film.setDuration(Integer.valueOf(duration));
        film.setFilm_code(film_code);
        film.setFilm_grade(Float.valueOf(film_grade));
        film.setFilm_star(Float.valueOf(film_star));
        film.setFilm_type(Integer.valueOf(film_type));
        film.setIs_vip(Integer.valueOf(is_vip));
        film.setLanguage(Integer.valueOf(language));
        film.setMark_type(Integer.valueOf(mark_type));
        film.setMovie_type(Integer.valueOf(movie_type));
        film.setMovie_tag(movie_tag);
        film.setOnline_date(Integer.valueOf(online_date));
        film.setPublish_date(Integer.valueOf(publish_date));
        film.setSeries_count(Integer.valueOf(series_count));
        film.setTarget_people(Integer.valueOf(target_people));

        int ret = filmService.insert(film);

        //每次添加给出初始热度值
        for (int age=0;age<20;age++){
            int score = this.initScore(film,age);
            Recommend recmd = new Recommend();
            recmd.setAge(age);
            recmd.setCreated(curTime);
            recmd.setFilm_code(film_code);
            recmd.setAge_group(Integer.valueOf(age_group));
            recmd.setMovie_tag(movie_tag);
            recmd.setScore(score);
            recmd.setSex(1);
            recmd.setType(Integer.valueOf(type));
            recmdService.insert(recmd);
            //女
            recmd.setSex(0);
            recmdService.insert(recmd);
        }

        map.put("code",200);
        map.put("rows",ret);

        return map;
    }

    /**
     * Computes the starting score for one age, clamped to 0 to 100. It adds 5 each for mark_type
     * 1, film_type 1 and is_vip 1, plus the ceilings of grade and star, plus 30 divided by the age
     * gap (a gap of 0 counts as 1). It also adds up to 15 each for the publish and online dates,
     * losing 2 per full 365-day year elapsed. Example: mark_type 1, film_type 1, is_vip 0, grade
     * 7.2, star 4.5, age 3 against age_group 5, published 3 years and online 1 year ago gives
     * 5+5+0+8+5+15+9+13 = 60.
     */
    private int initScore(Film film,int age){
        // The clock is read again here rather than reusing add's curTime, so the two values can
        // differ by the time elapsed between them.
        int curTime = (int)(System.currentTimeMillis()/1000);
        /*
        首次登记热度：根据片单信息进行加权打分，评分范围为：0~100
            影片收费模式(mark_type=1时5,否则0),
            影片类型(film_type=1时5,否则0),
            开通VIP影片(是=5,否=0),
            影片评分(向上取整)
            影片评星(向上取整)
            目标人群与影片划分年龄符合程度(相差n岁，30/n),
            影片发行日期与当前相差n年(15-2*n,最少0),
            影片上线日期与当前相差n年(15-2*n,最少0)
         */
        int score = 0;
        score += film.getMark_type()==1?5:0;
        score += film.getFilm_type()==1?5:0;
        score += film.getIs_vip()==1?5:0;
        score += Math.ceil(film.getFilm_grade());
        score += Math.ceil(film.getFilm_star());
        int ageDis = Math.abs(age - film.getAge_group());
        if (ageDis==0){
            ageDis = 1;
        }
        // 30/ageDis is integer division done before Math.ceil, so a gap of 7 yields 4, not 5. The
        // compound += then narrows the double back to int.
        score += Math.ceil(30/ageDis);
        // A date later than now makes the elapsed time negative, which the inner max turns into 0
        // years and so the full 15 points.
        score += Math.max(0,(15 - 2*Math.max(0,(curTime - film.getPublish_date())/(3600*24*365))));
        score += Math.max(0,(15 - 2*Math.max(0,(curTime - film.getOnline_date())/(3600*24*365))));
        if (score<0){
            score = 0;
        }else if(score>100){
            score = 100;
        }
        return score;
    }

}
