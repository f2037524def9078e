/*
 * Plain data holder for one score row, with a getter and a setter per field that read or write it
 * directly, without checks or derived values. The snake_case field names match the column names
 * that the tests query in the recommend table.
 */
package cn.gallatec.model;

public class Recommend {

	private int id;
	private int type;
	private int age;
	private int sex;
	private String film_code;
	private int age_group;
	private String movie_tag;
	private int score;
	/**
	 * Both timestamps are ints, and the click test reads the table's updated column as whole
	 * seconds since the epoch.
	 */
	private int created;
	private int updated;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getFilm_code() {
		return film_code;
	}

	public void setFilm_code(String film_code) {
		this.film_code = film_code;
	}

	public int getAge_group() {
		return age_group;
	}

	public void setAge_group(int age_group) {
		this.age_group = age_group;
	}

	public String getMovie_tag() {
		return movie_tag;
	}

	public void setMovie_tag(String movie_tag) {
		this.movie_tag = movie_tag;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getCreated() {
		return created;
	}

	public void setCreated(int created) {
		this.created = created;
	}

	public int getUpdated() {
		return updated;
	}

	public void setUpdated(int updated) {
		this.updated = updated;
	}

}
