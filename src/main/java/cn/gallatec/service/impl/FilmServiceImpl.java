/*
 * Spring service bean named filmService. Spring injects a FilmMapper through the setter, and all
 * four service methods forward their arguments unchanged to the matching mapper method. There is
 * no extra logic or checking between the service and the mapper.
 */
package cn.gallatec.service.impl;

import cn.gallatec.dao.FilmMapper;
import cn.gallatec.model.Film;
import cn.gallatec.service.IFilmService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("filmService")
public class FilmServiceImpl implements IFilmService {

	private FilmMapper filmMapper;
	
	public FilmMapper getFilmMapper() {
		return filmMapper;
	}
	
	/**
	 * Until this runs, filmMapper is null and every method would throw.
	 */
	@Autowired
	public void setFilmMapper(FilmMapper filmMapper) {
		this.filmMapper = filmMapper;
	}
	
	public List<Film> loadAll() {
		return filmMapper.queryAll();
	}

	public int insert(Film film) {
		return filmMapper.insert(film);
	}

	/**
	 * The mapper's delete is void, so no count comes back.
	 */
	public void delete(String film_code, int type) {
		filmMapper.delete(film_code, type);
	}

	/**
	 * Returns whatever the mapper returns for the code and type pair.
	 */
	public Film get(String film_code, int type) {
		return filmMapper.get(film_code, type);
	}
}
