/*
 * Serves JSON endpoints under /recommend to list all recommendation rows, reset every score
 * through the service, and search a page of rows. search parses its parameters and replaces
 * out-of-range values with fixed ones. It then turns page and size into an offset and passes
 * everything to the service's search.
 */
package cn.gallatec.controller;

import cn.gallatec.base.Sex;
import cn.gallatec.model.Recommend;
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
 * @Description : 定义接口
 */
@Controller
@RequestMapping("/recommend")
public class RecommendController {

    @Autowired
    private HttpServletRequest request;
    private IRecommendService recmdService;

    public IRecommendService getRecommendService() {
        return recmdService;
    }

    @Autowired
    public void setRecommendService(IRecommendService recmdService) {
        this.recmdService = recmdService;
    }

    @RequestMapping("/getAll")
    @ResponseBody
    public Map<String,Object> getAll(){

        List<Recommend> rows = recmdService.loadAll();
        Map<String,Object> map = new HashMap<>(2);
        map.put("code",200);
        map.put("rows",rows);

        return map;
    }

    @RequestMapping("/reset")
    @ResponseBody
    public Map<String,Object> reset(){

        // The service's return value is sent back as rows.
        int ret = recmdService.updateScoreAll();
        Map<String,Object> map = new HashMap<>(2);
        map.put("code",200);
        map.put("rows",ret);

        return map;
    }

    @RequestMapping("/search")
    @ResponseBody
    public Map<String,Object> search(){

        // Defaults when absent are age 0, sex 1, type 1, page 1, size 10, age_group 0 and an empty
        // movie_tag. Non-integer values make Integer.valueOf throw.
        String ageStr = request.getParameter("age")==null?"0":request.getParameter("age").trim();
        String sexStr = request.getParameter("sex")==null? Sex.BOY.toString():request.getParameter("sex").trim();
        String typeStr = request.getParameter("type")==null?"1":request.getParameter("type").trim();
        String pageStr = request.getParameter("page")==null?"1":request.getParameter("page").trim();
        String sizeStr = request.getParameter("size")==null?"10":request.getParameter("size").trim();
        String age_groupStr = request.getParameter("age_group")==null?"0":request.getParameter("age_group").trim();

        String movie_tag = request.getParameter("movie_tag")==null?"":request.getParameter("movie_tag").trim();

        int age = Integer.valueOf(ageStr);
        int sex = Integer.valueOf(sexStr);
        int type = Integer.valueOf(typeStr);
        int page = Integer.valueOf(pageStr);
        int size = Integer.valueOf(sizeStr);
        int age_group = Integer.valueOf(age_groupStr);

        // Ages outside 0 to 19, the range FilmController seeds, fall back to 5 rather than being
        // clamped to the nearest edge.
        if (age<0 || age>19){
            age = 5;
        }
        if (sex!=1 && sex!=0){
            sex = 1;
        }
        if (page<1){
            page = 1;
        }
        // size has a floor of 10 and no ceiling, while type and age_group are passed through
        // unchecked.
        if (size<10){
            size = 10;
        }

        // Example: page 3 with size 10 skips the first 20 rows.
        int offset = Math.max(0,page-1)*size;

        List<Map> rows = recmdService.search(age,sex,type,size,offset,age_group,movie_tag);
        Map<String,Object> map = new HashMap<>(2);
        map.put("code",200);
        map.put("rows",rows);

        return map;
    }

}
