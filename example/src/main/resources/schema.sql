CREATE TABLE person (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    name        VARCHAR(64),
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
