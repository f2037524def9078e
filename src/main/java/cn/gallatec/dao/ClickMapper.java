/*
 * Data-access interface for click records, with one call that reads them all and one that inserts
 * a Click.
 */
package cn.gallatec.dao;

import cn.gallatec.model.Click;

import java.util.List;

public interface ClickMapper {

	public List<Click> queryAll();
	
	public int insert(Click click);
}
