package com.galmevo.api.scene;

import com.galmevo.api.location.position.types.WorldPosition;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

public interface ObjectManager {

    Map<Integer, List<RSObject>> getObjects();

    List<RSObject> getObjects(int plane);

    /**
     * Deprecated in favour of getRSObject, which takes the same predicate but returns the object
     * directly.
     */
    @Deprecated
    Optional<RSObject> getObject(Predicate<RSObject> predicate);

    /**
     * @param predicate - predicate to filter objects by
     * @return - first object found that matches the predicate
     */
    RSObject getRSObject(Predicate<RSObject> predicate);

    List<RSObject> getObjects(Predicate<RSObject> predicate);

    RSObject getClosestObject(String... objectNames);

    /**
     * Objects are matched by both name and position.
     */
    void removeObject(String objectName, WorldPosition position);
}
