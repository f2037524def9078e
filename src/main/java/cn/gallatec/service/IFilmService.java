/*
 * Service contract for films, matching FilmMapper call for call.
 */
package cn.gallatec.service;

import cn.gallatec.model.Film;

import java.util.List;

public interface IFilmService {
	
	public List<Film> loadAll();
	
	public int insert(Film film);
	
	/**
	 * Returns nothing, so the caller cannot tell whether a row was removed.
	 */
	public void delete(String film_code,int type);
	
	public Film get(String film_code,int type);
}
