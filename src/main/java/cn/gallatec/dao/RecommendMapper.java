/*
 * Data-access interface for Recommend rows. The @Param annotations bind each argument to the
 * placeholder of the same name in the mapped statement, so argument order does not matter to the
 * SQL. Besides plain insert and read-all, rows are fetched or removed by age, sex, type and film
 * code, and score values are changed one row at a time or across the whole table.
 */
package cn.gallatec.dao;

import cn.gallatec.model.Recommend;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface RecommendMapper {

	public int insert(Recommend recommend);

	public List<Recommend> queryAll();
	
	/**
	 * Returns rows as raw column maps, not Recommend objects; limit and offset are passed through
	 * as plain ints for paging.
	 */
	public List<Map> search(@Param("age")int age,
	        @Param("sex")int sex,
	        @Param("type")int type,
	        @Param("limit")int limit,
	        @Param("offset")int offset,
			@Param("age_group") int age_group,
	        @Param("movie_tag") String movie_tag);
	
	public Recommend get(@Param("age") int age,
                         @Param("sex") int sex,
                         @Param("type") int type,
                         @Param("film_code") String film_code);
	
	/**
	 * Takes type and film_code first, unlike get, which takes age and sex first; callers must
	 * match this order.
	 */
	public int delete(@Param("type") int type,
           @Param("film_code") String film_code,
           @Param("age") int age,
           @Param("sex") int sex);
	
	/**
	 * 更新 score 字段
	 * 
	 * @param id
	 * @param score
	 * @param updated
	 */
	public int updateScore(@Param("id") int id,
            @Param("score") int score,
            @Param("updated") int updated);
	
	/**
	 * 重置score
	 * 
	 * @param reseted
	 */
	public int updateScoreAll(@Param("reseted")int reseted);
}
