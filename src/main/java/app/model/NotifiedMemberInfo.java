/*
 * Member profile that adds a notification count to MemberInfo's fields. Its toString repeats the
 * parent's setup of a j_2 instance from explicit settings and empty factory lists, and returns
 * what e yields for this object.
 */
package app.model;

import g.e.c.b0.b;
import g.e.c.c0.o;
import g.e.c.j_2;
import g.e.c.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class NotifiedMemberInfo extends MemberInfo {

    public NotifiedMemberInfo() {
        // MemberInfo's no-arg constructor sets memberId to 0, but this one passes null, so
        // memberId starts null while notifyCount starts at 0.
        super(null, null, null, null, null, null);
        this.notifyCount = 0;
    }

    @b("NotifyCount")
    public Integer notifyCount;

    @Override
    public String toString() {
        // Gson with default builder settings
        o excluder = o.l;
        x longSerializationPolicy = x.DEFAULT;
        g.e.c.c fieldNamingPolicy = g.e.c.c.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        List factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();
        int size = factories.size();
        // The empty lists again give a capacity of 3 and an empty allFactories.
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        String json = new j_2(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false, false,
                longSerializationPolicy, allFactories).e(this);
        return json;
    }

    /**
     * The count comes first, then the parent fields in MemberInfo's constructor order, with guid
     * before gender.
     */
    public NotifiedMemberInfo(Integer notifyCount, Integer memberId, String fullName, String guid,
                              String gender, String section, Boolean signedIn) {

        super(memberId, fullName, guid, gender, section, signedIn);
        this.notifyCount = notifyCount;
    }
}
