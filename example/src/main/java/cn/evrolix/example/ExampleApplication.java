/*
 * Command-line service that inserts one Person per argument and reads each back by name with its
 * filled creation time. It then prints how many rows share the first name, stores the total row
 * count in a Redisson bucket, and exits with Spring's exit code.
 */
package cn.evrolix.example;

import org.redisson.api.RBucket;
import org.redisson.api.RedissonClient;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 示例服务：命令行给的每个名字存一行、按名读回，行数存入 Redisson，然后退出
 */
@SpringBootApplication
public class ExampleApplication implements CommandLineRunner {

    private final PersonMapper personMapper;

    private final RedissonClient redissonClient;

    public ExampleApplication(PersonMapper personMapper, RedissonClient redissonClient) {
        this.personMapper = personMapper;
        this.redissonClient = redissonClient;
    }

    public static void main(String[] args) {
        // SpringApplication.exit closes the context after run completes and yields the exit code
        // that is passed to System.exit.
        System.exit(SpringApplication.exit(SpringApplication.run(ExampleApplication.class, args)));
    }

    @Override
    public void run(String... names) {
        for (String name : names) {
            Person person = new Person();
            person.setName(name);
            personMapper.insert(person);
        }
        for (String name : names) {
            Person person = personMapper.selectOne(Person::getName, name);
            System.out.println("person " + person.getId() + " " + person.getName() + ", created " + person.getCreateTime());
        }
        // This guards names[0], which would throw when no names are given.
        if (names.length > 0) {
            System.out.println("count of " + names[0] + ": " + personMapper.selectCount(Person::getName, names[0]));
        }
        RBucket<Long> rows = redissonClient.getBucket("rows");
        // Passing null counts every row in the table.
        rows.set(personMapper.selectCount(null));
        System.out.println("rows in Redisson bucket: " + rows.get());
    }
}
