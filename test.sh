#!/bin/bash
# A new name logs in twice, in other letters, with another UUID.
n=Tester$$
a=11111111-1111-1111-1111-111111111111
out=$(mvn -q compile exec:java -Dexec.mainClass=org.bukkit.Bukkit -Dexec.args="$n $a $n $a ${n^^} $a $n ${a//1/2}")
echo "$out"
echo "$out" | head -4 | tr '\n' / | grep -qx "$n: ALLOWED/$n: ALLOWED/${n^^}: KICK_OTHER [^/]*$n/$n: KICK_OTHER [^/]*$n/" && echo "1 passed, 0 failed"
