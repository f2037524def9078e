/*
 * Spring service bean named recommendService. Spring injects a RecommendMapper through the setter.
 * Every method except updateScoreAll passes its arguments straight to the mapper method of the
 * same name, in the same order. updateScoreAll first computes the current time in whole seconds
 * and passes that as the mapper's reseted value.
 */
package cn.gallatec.service.impl;

import cn.gallatec.dao.RecommendMapper;
import cn.gallatec.model.Recommend;
import cn.gallatec.service.IRecommendService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("recommendService")
public class RecommendServiceImpl implements IRecommendService {

	private RecommendMapper recmdMapper;
	
	public RecommendMapper getRecommendMapper() {
		return recmdMapper;
	}
	
	/**
	 * Setter injection; recmdMapper stays null until Spring calls this.
	 */
	@Autowired	
	public void setRecommendMapper(RecommendMapper recmdMapper) {
		this.recmdMapper = recmdMapper;
	}
	
	public int insert(Recommend recmd) {
		return recmdMapper.insert(recmd);
	}
	
	public List<Recommend> loadAll() {
		return recmdMapper.queryAll();
	}

	/**
	 * The camel-case ageGroup and movieTag become the mapper's age_group and movie_tag parameters.
	 */
	public List<Map> search(int age, int sex, int type, int limit, int offset, int ageGroup, String movieTag) {
		return recmdMapper.search(age, sex, type, limit, offset, ageGroup, movieTag);
	}

	public Recommend get(int age, int sex, int type, String filmCode) {
		return recmdMapper.get(age, sex, type, filmCode);
	}

	/**
	 * Keeps the type, filmCode, age, sex order that the mapper's delete declares.
	 */
	public int delete(int type, String filmCode, int age, int sex) {
		return recmdMapper.delete(type, filmCode, age, sex);
	}

	public int updateScore(int id, int score, int updated) {
		return recmdMapper.updateScore(id, score, updated);
	}

	public int updateScoreAll() {
		// Dividing milliseconds by 1000 truncates to whole seconds, so 5999 ms gives 5, and the
		// long result is then narrowed to int.
		int curTime = (int) (System.currentTimeMillis() / 1000);
		return recmdMapper.updateScoreAll(curTime);
	}
}
