/*
 * Data-access interface for Person rows, offering an insert and a read of every row.
 */
package cn.gallatec.dao;

import cn.gallatec.model.Person;

import java.util.List;

public interface PersonMapper {

	public int insert(Person person);

	public List<Person> queryAll();

}
