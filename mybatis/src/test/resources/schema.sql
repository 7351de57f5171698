CREATE TABLE book (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    name        VARCHAR(64),
    version     INT,
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
