/*
 * Service contract that only reads the list of persons.
 */
package cn.gallatec.service;

import cn.gallatec.model.Person;

import java.util.List;

public interface IPersonService {

	public List<Person> loadPersons();

}
