/*
 * Serves JSON endpoints under /click that list the stored clicks and record a new one. add reads
 * request parameters and fetches the film matching film_code and type through the film service. It
 * copies that film's attributes onto a new Click along with the caller's age, sex and a timestamp,
 * and inserts the click. It then adds 10 to the score of the matching recommendation row.
 * Responses are maps holding a numeric code plus either rows or msg.
 */
package cn.gallatec.controller;

import cn.gallatec.base.Sex;
import cn.gallatec.model.Click;
import cn.gallatec.model.Film;
import cn.gallatec.model.Recommend;
import cn.gallatec.service.IClickService;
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
 * @Description : 定义节目点击接口
 */
@Controller
@RequestMapping("/click")
public class ClickController {

    @Autowired
    private HttpServletRequest request;
    @Autowired
    private IFilmService filmService;
    @Autowired
    private IRecommendService recmdService;
    private IClickService clickService;

    public IClickService getClickService() {
        return clickService;
    }

    @Autowired
    public void setClickService(IClickService clickService) {
        this.clickService = clickService;
    }

    @RequestMapping("/getAll")
    @ResponseBody
    public Map<String,Object> getAll(){

        List<Click> rows = clickService.loadAll();
        Map<String,Object> map = new HashMap<>(2);
        map.put("code",200);
        map.put("rows",rows);

        return map;
    }

    @RequestMapping("/add")
    @ResponseBody
    public Map<String,Object> add(){
        Map<String,Object> map = new HashMap<>(2);

        // When a parameter is absent, age falls back to 0, sex to "1" (the code of Sex.BOY) and
        // type to 1. A value that is present but not an integer makes the Integer.valueOf calls
        // below throw NumberFormatException.
        String age = request.getParameter("age")==null?"0":request.getParameter("age").trim();
        String sex = request.getParameter("sex")==null? Sex.BOY.toString():request.getParameter("sex").trim();
        String type = request.getParameter("type")==null?"1":request.getParameter("type").trim();
        String film_code = request.getParameter("film_code")==null?"":request.getParameter("film_code").trim();

        if (film_code.isEmpty()){
            map.put("code",301);
            map.put("msg","film_code参数错误");
            return map;
        }

        // Unix time in whole seconds, used both as the click's created field and as the
        // recommendation's update time.
        int curTime = (int)(System.currentTimeMillis()/1000);

        Click click = new Click();
        click.setAge(Integer.valueOf(age));
        click.setSex(Integer.valueOf(sex));
        click.setType(Integer.valueOf(type));
        click.setFilm_code(film_code);
        click.setCreated(curTime);

        // The lookup happens before any insert, so an unknown film_code and type pair returns 302
        // with nothing written.
        Film film = filmService.get(film_code,Integer.valueOf(type));
        if (film==null){
            map.put("code",302);
            map.put("msg","film_code或type参数错误，节目不存在");
            return map;
        }else {
            click.setAge_group(film.getAge_group());
            click.setArea(film.getArea());
            click.setDuration(film.getDuration());
            click.setFilm_grade(film.getFilm_grade());
            click.setFilm_star(film.getFilm_star());
            click.setFilm_type(film.getFilm_type());
            click.setIs_vip(film.getIs_vip());
            click.setLanguage(film.getLanguage());
            click.setMark_type(film.getMark_type());
            click.setMovie_type(film.getMovie_type());
            click.setMovie_tag(film.getMovie_tag());
            click.setOnline_date(film.getOnline_date());
            click.setPublish_date(film.getPublish_date());
            click.setSeries_count(film.getSeries_count());
            click.setTarget_people(film.getTarget_people());
        }

        // The service's insert result is returned unchanged as rows.
        int ret = clickService.insert(click);

        //影片热度累加10
        Recommend recmd = recmdService.get(Integer.valueOf(age),Integer.valueOf(sex),Integer.valueOf(type),film_code);
        // Only an existing row for this age, sex, type and film_code is bumped, for example from
        // 40 to 50. When nothing matches, the click is still stored and the response is still 200.
        if (recmd!=null){
            recmdService.updateScore(recmd.getId(),recmd.getScore()+10,curTime);
        }

        map.put("code",200);
        map.put("rows",ret);

        return map;
    }

}
