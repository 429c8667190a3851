/*
 * Serializable member profile holding an integer id, name, GUID, gender, section and a nullable
 * sign-in flag, all public and mutable. toString builds a j_2 instance from explicit settings and
 * empty factory lists, then returns what its e method yields for this object.
 */
package app.model;

import g.e.c.b0.b;
import g.e.c.c0.o;
import g.e.c.j_2;
import g.e.c.x;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MemberInfo implements Serializable {

    public MemberInfo(Integer memberId, String fullName, String guid, String gender, String section, Boolean signedIn) {

        this.memberId = memberId;
        this.fullName = fullName;
        this.guid = guid;
        this.gender = gender;
        this.section = section;
        this.signedIn = signedIn;
    }

    public MemberInfo() {
        // The no-arg form gives memberId 0 and leaves all other fields null.
        this(0, null, null, null, null, null);
    }

    /**
     * Unlike the other fields, memberId carries no annotation.
     */
    public Integer memberId;

    @b("FullName")
    public String fullName;

    @b("Gender")
    public String gender;

    @b("GUID")
    public String guid;

    @b("Section")
    public String section;

    @b("isSignIn")
    public Boolean signedIn;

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
        // Both lists are empty, so capacity is 0 + 0 + 3 = 3 and the reversals leave allFactories
        // empty.
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        // A new instance is built on every call; nothing is cached between calls.
        String json = new j_2(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false, false,
                longSerializationPolicy, allFactories).e(this);
        return json;
    }
}
