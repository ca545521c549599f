/*
 * Exercises the entity helpers on zombies that TestServer builds from NBT. Unless the snbt
 * overrides them, these zombies have health 20, a max-health attribute of 20 and a movement speed
 * of 0.23. The tests cover health clamping, finding the entities on a look ray, names and saved
 * NBT, and reading and writing the max-health and movement-speed attributes. Each test method
 * places its zombies in the world held by its own test instance.
 */
package pers.tany.yukinoaapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftLivingEntity;
import org.bukkit.entity.LivingEntity;
import org.junit.jupiter.api.Test;

import pers.tany.yukinoaapi.interfacepart.entity.IEntity;
import pers.tany.yukinoaapi.interfacepart.entity.ILivingEntity;
import pers.tany.yukinoaapi.interfacepart.entity.ILivingEntityAttributes;

class EntityTest {
    /**
     * JUnit creates one instance per test method, so each test gets a new world.
     */
    private final CraftWorld world = new CraftWorld();

    private CraftLivingEntity zombie(double x, double z, String snbt) {
        // Fixes y at 64 and yaw and pitch at 0.
        return TestServer.zombie(new Location(world, x, 64, z, 0, 0), snbt);
    }

    @Test
    void setEntityHealthClampsToZeroAndMaxHealth() {
        CraftLivingEntity zombie = zombie(0, 0, "{}");
        // 100 is clamped down to the max health of 20, and -3 is clamped up to 0.
        ILivingEntity.setEntityHealth(zombie, 100);
        assertEquals(20, zombie.getHealth());
        ILivingEntity.setEntityHealth(zombie, -3);
        assertEquals(0, zombie.getHealth());
        // The test expects a zombie already at 0 health to stay at 0 when health 5 is set.
        ILivingEntity.setEntityHealth(zombie, 5);
        assertEquals(0, zombie.getHealth());
    }

    @Test
    void getEntityLookingAtFindsTheEntitiesOnTheRay() {
        // Yaw -90 looks along +x.
        CraftLivingEntity looker = TestServer.zombie(new Location(world, 8.5, 64, 8.5, -90, 0), "{}");
        // All of these stand at z 8.5 on the looker's ray except beside, which is 4 blocks off it.
        // Along x from 8.5: ahead is 32 blocks out, far 142, past 172, and behind 5 blocks back.
        CraftLivingEntity ahead = zombie(40.5, 8.5, "{}"), beside = zombie(40.5, 12.5, "{}"), behind = zombie(3.5, 8.5, "{}"),
                far = zombie(150.5, 8.5, "{}"), past = zombie(180.5, 8.5, "{}");
        // With range 50, only ahead, 32 blocks away, is within reach.
        List<LivingEntity> seen = ILivingEntity.getEntityLookingAt(looker, 50);
        assertEquals(Arrays.asList(ahead), seen);
        // The one-argument form reaches far at 142 but not past at 172, so its default range lies
        // between the two. The looker itself is not reported.
        seen = ILivingEntity.getEntityLookingAt(looker);
        assertTrue(seen.contains(far));
        assertFalse(seen.contains(past));
        assertFalse(seen.contains(beside) || seen.contains(behind) || seen.contains(looker));
    }

    @Test
    void namesAndNbtOfAnEntity() {
        CraftLivingEntity zombie = zombie(0, 0, "{Health:12.5f}");
        // Without a CustomName the kind's own name is given; with one, the custom name is given.
        assertEquals("Zombie", IEntity.getName(zombie));
        assertEquals("Bob", IEntity.getName(zombie(0, 0, "{CustomName:\"Bob\"}")));
        // The id the entity is saved under, with its namespace.
        assertEquals("minecraft:zombie", IEntity.getSaveName(zombie));
        // The NBT string holds the snbt values laid over the defaults, in Mojangson form.
        assertTrue(IEntity.getEntityNBT(zombie).contains("Health:12.5f"));
    }

    @Test
    void maxHealthIsTheAttributeInTheEntitysNbt() {
        // Health 10 overrides the default 20, while the max-health attribute stays 20.
        CraftLivingEntity zombie = zombie(0, 0, "{Health:10.0f}");
        assertEquals(20, ILivingEntityAttributes.getMaxHealth(zombie));
        // This form also sets health to the new maximum, so health goes from 10 to 40.
        ILivingEntityAttributes.setMaxHealth(zombie, 40);
        assertEquals(40, ILivingEntityAttributes.getMaxHealth(zombie));
        // Bukkit's getMaxHealth agrees with the attribute stored in NBT.
        assertEquals(40, zombie.getMaxHealth());
        assertEquals(40, zombie.getHealth());
        zombie.setHealth(10);
        // With false, health is left as it is: 10 stays 10 while the maximum drops from 40 to 30.
        ILivingEntityAttributes.setMaxHealth(zombie, 30, false);
        assertEquals(30, zombie.getMaxHealth());
        assertEquals(10, zombie.getHealth());
    }

    @Test
    void movementSpeedIsTheAttributeInTheEntitysNbt() {
        CraftLivingEntity zombie = zombie(0, 0, "{}");
        assertEquals(0.23, ILivingEntityAttributes.getMovementSpeed(zombie));
        ILivingEntityAttributes.setMovementSpeed(zombie, 0.5);
        assertEquals(0.5, ILivingEntityAttributes.getMovementSpeed(zombie));
    }

    @Test
    void attributesWithoutTheEntryAreLeftAlone() {
        // The snbt's Attributes list replaces the default one, leaving only armor, so neither
        // entry the helpers use exists.
        CraftLivingEntity zombie = zombie(0, 0, "{Attributes:[{Name:\"generic.armor\",Base:2.0d}]}");
        String before = IEntity.getEntityNBT(zombie);
        // A missing entry reads as -1 for max health but as 0 for movement speed.
        assertEquals(-1, ILivingEntityAttributes.getMaxHealth(zombie));
        assertEquals(0, ILivingEntityAttributes.getMovementSpeed(zombie));
        ILivingEntityAttributes.setMaxHealth(zombie, 40, false);
        ILivingEntityAttributes.setMovementSpeed(zombie, 0.5);
        // Setters on a missing entry leave the NBT unchanged.
        assertEquals(before, IEntity.getEntityNBT(zombie));
    }
}
