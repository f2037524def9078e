/*
 * Bean holding one click record: every field of Film plus age and sex. Each field has a plain
 * getter and setter with no checks. The names, underscores included, follow the field names.
 */
package cn.gallatec.model;

public class Click {

	/**
	 * Stays 0 until set, like every int field here.
	 */
	private int id;
	private int type;
	/**
	 * age and sex are the two fields Film does not have.
	 */
	private int age;
	private int sex;
	/**
	 * Film code of the clicked film, the same key Film uses with its type.
	 */
	private String film_code;
	private int film_type;
	private int mark_type;
	private int is_vip;
	/**
	 * Boxed Float, so unlike the int fields this and film_star can be null when never set.
	 */
	private Float film_grade;
	private Float film_star;
	private int age_group;
	private int series_count;
	private int publish_date;
	private int online_date;
	private int area;
	private int movie_type;
	/**
	 * One of only two String fields, so it may also be null.
	 */
	private String movie_tag;
	private int target_people;
	private int language;
	private int duration;
	/**
	 * Plain int whose unit is set by whoever fills it in.
	 */
	private int created;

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

	public int getFilm_type() {
		return film_type;
	}

	public void setFilm_type(int film_type) {
		this.film_type = film_type;
	}

	public int getMark_type() {
		return mark_type;
	}

	public void setMark_type(int mark_type) {
		this.mark_type = mark_type;
	}

	public int getIs_vip() {
		return is_vip;
	}

	public void setIs_vip(int is_vip) {
		this.is_vip = is_vip;
	}

	public Float getFilm_grade() {
		return film_grade;
	}

	public void setFilm_grade(Float film_grade) {
		this.film_grade = film_grade;
	}

	public Float getFilm_star() {
		return film_star;
	}

	public void setFilm_star(Float film_star) {
		this.film_star = film_star;
	}

	public int getAge_group() {
		return age_group;
	}

	public void setAge_group(int age_group) {
		this.age_group = age_group;
	}
	
	public int getSeries_count() {
		return series_count;
	}

	public void setSeries_count(int series_count) {
		this.series_count = series_count;
	}

	public int getPublish_date() {
		return publish_date;
	}

	public void setPublish_date(int publish_date) {
		this.publish_date = publish_date;
	}

	public int getArea() {
		return area;
	}

	public void setArea(int area) {
		this.area = area;
	}

	public int getMovie_type() {
		return movie_type;
	}

	public void setMovie_type(int movie_type) {
		this.movie_type = movie_type;
	}

	public String getMovie_tag() {
		return movie_tag;
	}

	public void setMovie_tag(String movie_tag) {
		this.movie_tag = movie_tag;
	}

	public int getTarget_people() {
		return target_people;
	}

	public void setTarget_people(int target_people) {
		this.target_people = target_people;
	}
	
	public int getLanguage() {
		return language;
	}

	public void setLanguage(int language) {
		this.language = language;
	}
	
	public int getOnline_date() {
		return online_date;
	}

	public void setOnline_date(int online_date) {
		this.online_date = online_date;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getCreated() {
		return created;
	}

	public void setCreated(int created) {
		this.created = created;
	}

	@Override
	public String toString() {
		// Prints only id and film_code; the other fields are left out of the text.
		return "Person [id=" + id + ", film_code=" + film_code + "]";
	}

}
