/*
 * Service contract for recommendations. It mirrors RecommendMapper with camel-case argument names.
 * The one difference is updateScoreAll, which takes no argument here because the implementation
 * supplies the value itself.
 */
package cn.gallatec.service;

import cn.gallatec.model.Recommend;

import java.util.List;
import java.util.Map;

public interface IRecommendService {

	public int insert(Recommend recmd);

	public List<Recommend> loadAll();
	
	/**
	 * Result rows come back as maps; limit and offset page through them.
	 */
	public List<Map> search(int age,
                             int sex,
                             int type,
                             int limit,
                             int offset,
                              int ageGroup,
                              String movieTag);
	
	public Recommend get(int age,int sex,int type,String filmCode);
	
	/**
	 * Argument order is type, filmCode, age, sex, which differs from get.
	 */
	public int delete(int type,String filmCode,int age,int sex);
	
	/**
	 * 更新 score 字段
	 * 
	 * @param id
	 * @param score
	 * @param updated
	 */
	public int updateScore(int id, int score, int updated);

	/**
	 * Takes no time argument; RecommendServiceImpl supplies the current time in seconds.
	 */
	public int updateScoreAll();
}
