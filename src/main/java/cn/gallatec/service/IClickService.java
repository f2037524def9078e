/*
 * Service contract for clicks: read all records and insert one.
 */
package cn.gallatec.service;

import cn.gallatec.model.Click;

import java.util.List;

public interface IClickService {

	public List<Click> loadAll();

	int insert(Click click);
	
}
