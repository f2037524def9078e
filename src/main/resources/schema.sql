CREATE TABLE IF NOT EXISTS film (
	id INT AUTO_INCREMENT PRIMARY KEY,
	type INT,
	film_code VARCHAR(64),
	film_type INT,
	mark_type INT,
	is_vip INT,
	film_grade FLOAT,
	film_star FLOAT,
	age_group INT,
	series_count INT,
	publish_date INT,
	online_date INT,
	area INT,
	movie_type INT,
	movie_tag VARCHAR(255),
	target_people INT,
	language INT,
	duration INT,
	created INT
);

CREATE TABLE IF NOT EXISTS click (
	id INT AUTO_INCREMENT PRIMARY KEY,
	type INT,
	age INT,
	sex INT,
	film_code VARCHAR(64),
	film_type INT,
	mark_type INT,
	is_vip INT,
	film_grade FLOAT,
	film_star FLOAT,
	age_group INT,
	series_count INT,
	publish_date INT,
	online_date INT,
	area INT,
	movie_type INT,
	movie_tag VARCHAR(255),
	target_people INT,
	language INT,
	duration INT,
	created INT
);

CREATE TABLE IF NOT EXISTS recommend (
	id INT AUTO_INCREMENT PRIMARY KEY,
	type INT,
	age INT,
	sex INT,
	film_code VARCHAR(64),
	age_group INT,
	movie_tag VARCHAR(255),
	score INT,
	created INT,
	updated INT
);
