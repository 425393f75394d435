CREATE TABLE IF NOT EXISTS sys_log (
	user_info VARCHAR,
	remote_addr VARCHAR,
	request_uri VARCHAR,
	method VARCHAR,
	handler VARCHAR,
	exception VARCHAR,
	title VARCHAR,
	remarks VARCHAR,
	execute_time BIGINT,
	create_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);
