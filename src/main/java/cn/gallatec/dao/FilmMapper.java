/*
 * Data-access interface for Film rows: read all, insert one, and fetch or remove a single film
 * keyed by its film code together with a type value.
 */
package cn.gallatec.dao;

import cn.gallatec.model.Film;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface FilmMapper {

	public List<Film> queryAll();
	
	public int insert(Film film);
	
	public void delete(@Param("film_code")String film_code,@Param("type")int type);
	
	public Film get(@Param("film_code")String film_code,@Param("type")int type);
}
