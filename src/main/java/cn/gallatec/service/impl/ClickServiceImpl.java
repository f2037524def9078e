/*
 * Spring service bean named clickService. Spring injects a ClickMapper through the setter. Both
 * interface methods forward unchanged to that mapper.
 */
package cn.gallatec.service.impl;

import cn.gallatec.dao.ClickMapper;
import cn.gallatec.model.Click;
import cn.gallatec.service.IClickService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("clickService")
public class ClickServiceImpl implements IClickService {

	private ClickMapper clickMapper;
	
	public ClickMapper getClickMapper() {
		return clickMapper;
	}
	
	/**
	 * Setter injection; until Spring calls it, clickMapper is null and both methods would throw.
	 */
	@Autowired	
	public void setClickMapper(ClickMapper clickMapper) {
		this.clickMapper = clickMapper;
	}
	
	public List<Click> loadAll() {
		return clickMapper.queryAll();
	}

	/**
	 * Returns whatever int the mapper returns for the insert.
	 */
	public int insert(Click click) {
		return clickMapper.insert(click);
	}
}
